// Stands for the backend's error answers: an HTTP status with the JSON error body the app searches (error marker, description list).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String code;

    Fail(int status, String code, String msg) {
        super(msg);
        this.status = status;
        this.code = code;
    }

    JsonObject body() {
        JsonArray description = new JsonArray();
        description.add(getMessage());
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("details", "");
        o.addProperty("msg", getMessage());
        o.add("description", description);
        o.addProperty("summary", "");
        return o;
    }
}

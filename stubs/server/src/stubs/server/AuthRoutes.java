// Stands for the auth host (v2/... and legacy manager/api/v2/auth/...): SMS code stand-in printed to stdout, tokens and cookies.
package stubs.server;

import com.google.gson.JsonObject;

final class AuthRoutes {
    private AuthRoutes() {}

    static void register(StubServer s) {
        s.on("POST", "v2/code/wb-captcha", r -> {
            String phone = StubServer.digits(StubServer.need(r.json(), "phone_number"));
            Store.Code c = sendCode(r.s, phone);
            return Store.obj("result", 0, "payload", Store.obj("auth_method", "sms", "ttl", 60, "sticker", c.sticker));
        });
        s.on("POST", "v2/auth", r -> {
            JsonObject b = r.json();
            Store.Code c = r.st.codes.get(StubServer.str(b, "sticker"));
            if (c == null) return Store.obj("result", 1, "error", "Код устарел, запросите новый");
            if (StubServer.num(b, "code", -1) != c.code) return Store.obj("result", 6, "error", "Неверный код");
            if (r.st.blocked.contains(c.phone)) return Store.obj("result", 10, "error", "Пользователь заблокирован");
            r.st.codes.remove(c.sticker);
            Store.Session ses = r.s.newSession(r.s.userFor(c.phone));
            return cookies(Store.obj("result", 0, "payload", Store.obj("access_token", ses.token)), ses);
        });
        s.on("POST", "v2/auth/logoff", r -> {
            String token = r.h.getFirst("Access-Token");
            Store.Session ses = token == null ? null : r.st.sessions.remove(token);
            return ses == null ? Store.obj("result", 12, "error", "Сессия не найдена") : Store.obj("result", 0);
        });
        // Legacy flow (no caller in the app): the login token plays the sticker.
        s.on("POST", "manager/api/v2/auth/login_by_phone", r -> {
            Store.Code c = sendCode(r.s, StubServer.digits(StubServer.need(r.json(), "phone")));
            return Store.obj("token", c.sticker, "till_next_request", 60, "code_length", 6);
        });
        s.on("POST", "manager/api/v2/auth/login", r -> {
            JsonObject b = r.json();
            Store.Code c = r.st.codes.get(StubServer.str(b, "token"));
            JsonObject opt = b.has("options") ? b.getAsJsonObject("options") : new JsonObject();
            if (c == null || !String.valueOf(c.code).equals(StubServer.str(opt, "notify_code"))) throw new Fail(400, "wrong_code", "Неверный код");
            if (r.st.blocked.contains(c.phone)) throw new Fail(403, "user_blocked", "Пользователь заблокирован");
            r.st.codes.remove(c.sticker);
            Store.Session ses = r.s.newSession(r.s.userFor(c.phone));
            return cookies(Store.obj("token", ses.token), ses);
        });
    }

    private static Store.Code sendCode(StubServer s, String phone) {
        if (phone.length() < 10) throw new Fail(400, "bad_phone", "Неверный номер телефона");
        Store.Code c = new Store.Code();
        c.phone = phone; c.sticker = s.hex(12); c.code = 100000 + s.random.nextInt(900000);
        s.store.codes.values().removeIf(x -> x.phone.equals(phone));
        s.store.codes.put(c.sticker, c);
        s.store.lastCode.put(phone, c.code);
        System.out.println("[stub-sms] " + phone + " code " + c.code);
        return c;
    }

    /** Refresh cookie first, validation key second: the order the app's interceptor reads. */
    private static StubServer.Raw cookies(JsonObject body, Store.Session ses) {
        StubServer.Raw j = StubServer.json(200, body);
        return new StubServer.Raw(200, j.type(), j.body(), null,
                java.util.List.of("wbx-refresh=" + ses.refresh + "; Path=/; HttpOnly", "wbx-validation-key=" + ses.key + "; Path=/"));
    }
}

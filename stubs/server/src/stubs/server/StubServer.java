// Stands for the app's backend in tests: main API, auth API and chat websocket in one in-process server on 127.0.0.1.
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    interface Handler { Object handle(Req r) throws Exception; }

    /** A non-JSON answer (files, pages, redirects). */
    record Raw(int status, String type, byte[] body, String location, List<String> cookies) {
        Raw(String type, byte[] body) { this(200, type, body, null, List.of()); }
    }

    private record Route(String method, Pattern re, Handler h) {}

    final Object lock = new Object();
    final SecureRandom random = new SecureRandom();
    final KeyPair payKeys;
    private final String seedJson;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> forced = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    volatile Store store;
    volatile boolean paid;
    ChatSocket socket;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() { this(findSeed()); }

    public StubServer(Path seed) {
        try {
            seedJson = Files.readString(seed);
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            payKeys = g.generateKeyPair();
        } catch (Exception e) { throw new IllegalStateException("stub seed " + seed, e); }
        store = new Store(seedJson);
        AuthRoutes.register(this);
        ChatRoutes.register(this);
        ConsultRoutes.register(this);
        ProfileRoutes.register(this);
    }

    private static Path findSeed() {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path s = p.resolve("stubs/server/seed.json");
            if (Files.exists(s)) return s;
        }
        throw new IllegalStateException("stubs/server/seed.json not found above " + Paths.get("").toAbsolutePath());
    }

    // ---------- lifecycle and addresses ----------
    public StubServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            pool = Executors.newFixedThreadPool(8);
            http.setExecutor(pool);
            http.createContext("/", this::handle);
            http.start();
            socket = new ChatSocket(this);
            socket.startAndWait();
            return this;
        } catch (Exception e) { throw new IllegalStateException("stub server start", e); }
    }

    public void stop() {
        try { if (socket != null) socket.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        catch (java.nio.channels.ClosedSelectorException e) { /* its selector closed first: already stopped */ }
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** Main API base (Urls.DEFAULT_BASE_URL), ends with "/". */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    /** Auth API base (Urls.DEFAULT_AUTH_URL), without a trailing slash like the original. */
    public String authUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }
    /** Chat websocket (Urls.BASE_URL_SOCKET_CHAT). */
    public String socketUrl() { return "ws://127.0.0.1:" + socket.getPort() + "/chats/wss"; }

    // ---------- test controls ----------
    /** Last code sent to the phone (digits only, as the app sends it), or null. */
    public String lastSmsCode(String phone) { synchronized (lock) { Integer c = store.lastCode.get(digits(phone)); return c == null ? null : String.valueOf(c); } }
    /** The billing stand-in answers paid (3DS page ends on success_url) only after setPaid(true). */
    public void setPaid(boolean value) { paid = value; }
    /** Sign-in of this phone answers result 10; its sessions get 403. */
    public void blockPhone(String phone) { synchronized (lock) { store.blocked.add(digits(phone)); } }
    /** Every request whose path (without leading "/") starts with the prefix answers this status. */
    public void forceStatus(String pathPrefix, int httpCode) { synchronized (lock) { forced.put(pathPrefix, httpCode); } }
    public void clearForcedStatus() { synchronized (lock) { forced.clear(); } }
    /** The user's wbp_id; a simple user is created for an unknown phone. */
    public int userId(String phone) { synchronized (lock) { return userFor(phone).wbp_id; } }
    /** UserType value: 1 simple, 2 consultant, 4 consultant off duty, 20/21 registration. */
    public void setUserType(String phone, int state) { synchronized (lock) { userFor(phone).state = state; } }
    /** Signs the phone in without SMS: {access token, validation key} for the Authorization header and the cookie. */
    public String[] session(String phone) { synchronized (lock) { Store.Session s = newSession(userFor(phone)); return new String[]{s.token, s.key}; } }
    /** Hands an undistributed support dialog to a consultant and pushes new_distributed_dialog. */
    public void distribute(String dialogId, int consultantWbpId) { synchronized (lock) { ChatRoutes.distribute(this, dialogId, consultantWbpId); } }
    /** Back to the seeded state; also clears paid, forced statuses and the request log, and closes the open sockets. */
    public void reset() { synchronized (lock) { store = new Store(seedJson); paid = false; forced.clear(); log.clear(); if (socket != null) socket.dropAll(); } }
    /** The whole state, internal fields included, for assertions. */
    public JsonObject inspect() {
        synchronized (lock) {
            com.google.gson.Gson g = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
            JsonObject o = g.toJsonTree(store.d).getAsJsonObject();
            o.add("subject_likes", g.toJsonTree(store.subjectLikes));
            o.add("user_likes", g.toJsonTree(store.userLikes));
            return o;
        }
    }
    /** "METHOD path?query" of each request received, in order. */
    public List<String> requestLog() { synchronized (log) { return new ArrayList<>(log); } }

    static String digits(String phone) { return phone.replaceAll("\\D", ""); }
    Store.User userFor(String phone) { Store.User u = store.byPhone(digits(phone)); return u != null ? u : store.newUser(digits(phone)); }
    String hex(int bytes) { byte[] b = new byte[bytes]; random.nextBytes(b); return HexFormat.of().formatHex(b); }
    Store.Session newSession(Store.User u) {
        Store.Session s = new Store.Session();
        s.token = hex(24); s.key = hex(16); s.refresh = hex(16); s.wbp = u.wbp_id;
        store.sessions.put(s.token, s);
        return s;
    }

    /** Resolves the signed-in user from the Authorization and cookie headers the app sends; null if required is false and they fail. */
    Store.User auth(String authorization, String cookie, boolean required) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer\\s*", "").trim();
        if (token.isEmpty()) { if (required) throw new Fail(403, "need_auth", "Требуется авторизация"); return null; }
        Store.Session s = store.sessions.get(token);
        String key = null;
        for (String part : (cookie == null ? "" : cookie).split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("wbx-validation-key")) key = kv[1];
        }
        Store.User u = s == null || !s.key.equals(key) ? null : store.user(s.wbp);
        if (u == null) { if (required) throw new Fail(401, "unauthorized", "Сессия недействительна"); return null; }
        if (store.blocked.contains(u.phone)) { if (required) throw new Fail(403, "user_blocked", "Пользователь заблокирован"); return null; }
        u.lastSeen = Store.now();
        return u;
    }

    // ---------- routing ----------
    void on(String method, String template, Handler h) {
        routes.add(new Route(method, Pattern.compile(template.replaceAll("\\{[a-z_]+}", "([^/]+)")), h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).substring(1);
            String query = ex.getRequestURI().getRawQuery();
            log.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (lock) {
                for (Map.Entry<String, Integer> f : forced.entrySet())
                    if (path.startsWith(f.getKey())) throw new Fail(f.getValue(), "forced_" + f.getValue(), "Ответ задан тестом: " + f.getValue());
                ChatRoutes.tick(this);
                out = dispatch(new Req(this, ex.getRequestMethod(), path, query, ex.getRequestHeaders(), body));
            }
        } catch (Fail f) {
            out = json(f.status, f.body());
        } catch (Exception e) {
            e.printStackTrace();
            out = json(500, new Fail(500, "internal", String.valueOf(e)).body());
        }
        if (out.location() != null) ex.getResponseHeaders().add("Location", out.location());
        for (String c : out.cookies()) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.getResponseHeaders().add("Content-Type", out.type());
        ex.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
        if (out.body().length > 0) ex.getResponseBody().write(out.body());
        ex.close();
    }

    private Raw dispatch(Req r) throws Exception {
        for (Route route : routes) {
            if (!route.method().equals(r.method)) continue;
            Matcher m = route.re().matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 1; i <= m.groupCount(); i++) r.p.add(m.group(i));
            Object res = route.h().handle(r);
            if (res instanceof Raw raw) return raw;
            return json(200, res == null ? new JsonObject() : res instanceof JsonElement e ? e : Store.GSON.toJsonTree(res));
        }
        throw new Fail(404, "no_route", "Нет такого пути: " + r.method + " " + r.path);
    }

    static Raw json(int status, JsonElement e) { return new Raw(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8), null, List.of()); }

    /** One request: path parameters, query, headers, body, and the caller. */
    static final class Req {
        final StubServer s;
        final Store st;
        final String method, path;
        final Map<String, List<String>> q = new LinkedHashMap<>();
        final Headers h;
        final byte[] body;
        final List<String> p = new ArrayList<>();

        Req(StubServer s, String method, String path, String query, Headers h, byte[] body) {
            this.s = s; this.st = s.store; this.method = method; this.path = path; this.h = h; this.body = body;
            if (query != null) for (String kv : query.split("&")) {
                if (kv.isEmpty()) continue;
                String[] p = kv.split("=", 2);
                q.computeIfAbsent(URLDecoder.decode(p[0], StandardCharsets.UTF_8), k -> new ArrayList<>()).add(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }

        String q(String k) { List<String> v = q.get(k); return v == null ? null : v.get(0); }
        List<String> qs(String k) { return q.getOrDefault(k, List.of()); }
        int qi(String k, int def) {
            String v = q(k);
            try { return v == null || v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail(400, "bad_param", "Неверный параметр " + k); }
        }
        String p(int i) { return p.get(i); }
        int pi(int i) {
            try { return Integer.parseInt(p.get(i)); } catch (NumberFormatException e) { throw new Fail(400, "bad_id", "Неверный id: " + p.get(i)); }
        }
        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            try { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(); }
            catch (Exception e) { throw new Fail(400, "bad_json", "Тело не JSON"); }
        }
        Store.User me() { return s.auth(h.getFirst("Authorization"), h.getFirst("cookie"), true); }
        Store.User viewer() { return s.auth(h.getFirst("Authorization"), h.getFirst("cookie"), false); }
    }

    static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static int num(JsonObject o, String k, int def) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? def : e.getAsInt(); }
    static boolean bool(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
    static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isEmpty()) throw new Fail(400, "bad_request", "Не задано поле " + k);
        return v;
    }
}

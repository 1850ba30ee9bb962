// Stands for the profile and catalog side of the consultation service: user profile and photos, catalog, main page, likes, notifications, push tokens, online status, app version, images.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.server.Store.Cat;
import stubs.server.Store.User;
import stubs.server.StubServer.Raw;
import stubs.server.StubServer.Req;

final class ProfileRoutes {
    private ProfileRoutes() {}
    private static final String V1 = "consultations/api/v1/";

    static void register(StubServer s) {
        // ----- catalog and main page -----
        s.on("GET", V1 + "category", r -> { User v = r.viewer(); return Store.arr(r.st.d.categories, c -> r.st.catView(c, v, true)); });
        s.on("GET", V1 + "category/{id}", r -> r.st.catView(Store.must(r.st.cat(r.p(0)), "Категория"), r.viewer(), true));
        s.on("GET", V1 + "category/{id}/photo", r -> image(r, r.st.cat(r.p(0))));
        s.on("GET", V1 + "subcategory/{id}/photo", r -> image(r, r.st.sub(r.p(0))));
        s.on("GET", V1 + "banner/{id}/photo", r -> image(r, find(r.st.d.banners, r.p(0), "id") != null ? r.p(0) : find(r.st.d.functional, r.p(0), "id")));
        s.on("POST", V1 + "category-proposal", r -> {
            User me = r.me();
            JsonObject b = r.json();
            JsonObject p = Store.obj("id", r.st.next(), "name", StubServer.need(b, "name"), "description", StubServer.str(b, "description"), "wbp_id", me.wbp_id, "dt", Store.now());
            r.st.d.proposals.add(p);
            return p;
        });
        s.on("GET", V1 + "main-page", r -> {
            User v = r.viewer();
            long now = System.currentTimeMillis();
            List<User> top = Store.all(r.st.d.users, u -> !u.deleted && Store.isConsultant(u) && !r.st.activeSubjects(u.wbp_id).isEmpty());
            top.sort(Comparator.comparingInt((User u) -> -r.st.ratingSum(u.wbp_id)));
            List<Cat> active = Store.all(r.st.d.categories, c -> c.state.equals("active"));
            List<Cat> trend = new java.util.ArrayList<>(active);
            trend.sort(Comparator.comparingLong((Cat c) -> -r.st.d.dialogs.stream().filter(g -> g.category_id.equals(c.id)).count()));
            JsonArray banners = new JsonArray();
            r.st.d.banners.forEach(b -> { if ("active".equals(b.getAsJsonObject().get("state").getAsString())) banners.add(b); });
            return Store.obj("banners", banners,
                    "top_consultants", Store.arr(top.subList(0, Math.min(5, top.size())), u -> r.st.consultantView(u, v)),
                    "top_categories", Store.arr(active, c -> r.st.catView(c, v, false)),
                    "trend_categories", Store.arr(trend.subList(0, Math.min(4, trend.size())), c -> r.st.catView(c, v, false)),
                    "FAQ", r.st.d.faq,
                    "streams", Store.arr(Store.all(r.st.d.consultations, c -> !c.cancelled && c.type.equals("stream") && c.state == 1 && Store.ms(c.end) > now), c -> r.st.consView(c, v)),
                    "functional", r.st.d.functional);
        });

        // ----- likes -----
        s.on("GET", V1 + "subject-like-list", r -> {
            User me = r.me();
            JsonArray out = new JsonArray();
            r.st.subjectLikes.getOrDefault(me.wbp_id, Map.of()).forEach((id, dt) -> {
                Store.Sub sub = r.st.sub(id);
                if (sub != null) out.add(Store.obj("id", id, "dt", dt, "category", r.st.catView(r.st.cat(sub.category_id), me, false), "subcategory", r.st.subView(sub, me)));
            });
            return out;
        });
        s.on("POST", V1 + "subject-like/{id}", r -> {
            User me = r.me();
            Store.must(r.st.sub(r.p(0)), "Подкатегория");
            r.st.subjectLikes.computeIfAbsent(me.wbp_id, k -> new java.util.LinkedHashMap<>()).putIfAbsent(r.p(0), Store.now());
            return Store.obj("id", r.p(0), "like", true);
        });
        s.on("DELETE", V1 + "subject-like/{id}", r -> {
            r.st.subjectLikes.getOrDefault(r.me().wbp_id, new java.util.HashMap<>()).remove(r.p(0));
            return Store.obj("id", r.p(0), "like", false);
        });
        s.on("GET", V1 + "like-list", r -> {
            User me = r.me();
            JsonArray out = new JsonArray();
            r.st.userLikes.getOrDefault(me.wbp_id, Map.of()).keySet().forEach(id -> {
                User c = r.st.user(id);
                if (Store.isConsultant(c)) out.add(Store.obj("consultant", r.st.consultantView(c, me)));
            });
            return out;
        });
        s.on("POST", V1 + "like/{id}", r -> {
            User me = r.me();
            if (!Store.isConsultant(r.st.user(r.pi(0)))) throw new Fail(404, "not_found", "Консультант не найден");
            r.st.userLikes.computeIfAbsent(me.wbp_id, k -> new java.util.LinkedHashMap<>()).putIfAbsent(r.pi(0), Store.now());
            return Store.obj("wbp_id", r.pi(0), "like", true);
        });
        s.on("DELETE", V1 + "like/{id}", r -> {
            r.st.userLikes.getOrDefault(r.me().wbp_id, new java.util.HashMap<>()).remove(r.pi(0));
            return Store.obj("wbp_id", r.pi(0), "like", false);
        });

        // ----- notifications and push tokens -----
        s.on("GET", V1 + "notif", r -> {
            User me = r.me();
            String state = r.q("state");
            List<Store.Notif> list = Store.all(r.st.d.notifications, n -> n.wbp_id == me.wbp_id && (state == null || state.equals(n.state)));
            list.sort(Comparator.comparing((Store.Notif n) -> n.created_dt).reversed());
            return Store.arr(list, r.st::notifView);
        });
        s.on("POST", V1 + "notif/mark-all-as-read", r -> {
            User me = r.me();
            r.st.d.notifications.forEach(n -> { if (n.wbp_id == me.wbp_id) n.state = "read"; });
            return null;
        });
        s.on("PUT", V1 + "user-profile/notif-settings/client-token", r -> {
            User me = r.me();
            me.push.put(device(r), StubServer.need(r.json(), "value"));
            return null;
        });
        s.on("DELETE", V1 + "user-profile/notif-settings/client-token", r -> { r.me().push.remove(device(r)); return null; });

        // ----- online status -----
        s.on("GET", V1 + "rtstatus", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.qs("wbp_id")) { User u = id.matches("\\d+") ? r.st.user(Integer.parseInt(id)) : null; if (u != null) out.add(rt(r.st, u)); }
            return out;
        });
        s.on("GET", V1 + "rtstatus/{wbp}", r -> rt(r.st, Store.must(r.st.user(r.pi(0)), "Пользователь")));
        s.on("POST", V1 + "rtstatus", r -> {
            User me = r.me();
            JsonObject b = r.json();
            String seen = StubServer.str(b, "last_seen") != null ? StubServer.str(b, "last_seen") : StubServer.str(b, "lastSeen");
            me.lastSeen = seen == null ? Store.now() : Store.date(seen);
            return rt(r.st, me);
        });

        // ----- profile -----
        s.on("GET", V1 + "user-profile", r -> r.st.profile(r.me()));
        s.on("GET", V1 + "user-info/{id}", r -> r.st.profile(Store.must(r.st.user(r.pi(0)), "Пользователь")));
        s.on("PUT", V1 + "user-profile", r -> { save(r, r.me(), r.json()); return null; });
        s.on("POST", V1 + "user-profile/user-photo", r -> {
            User me = r.me();
            if (r.body.length == 0) throw new Fail(400, "empty_file", "Пустой файл");
            Store.Photo p = new Store.Photo();
            p.id = r.st.next(); p.image_url = "api/v1/user/" + me.wbp_id + "/photo?name=" + p.id; p.bytes = r.body;
            me.photos.add(p);
            return null;
        });
        s.on("DELETE", V1 + "user-profile/user-photo/{id}", r -> {
            if (!r.me().photos.removeIf(p -> p.id.equals(r.p(0)))) throw new Fail(404, "not_found", "Фото не найдено");
            return null;
        });
        s.on("POST", V1 + "user-profile/user-photo/{id}/set-as-main", r -> {
            User me = r.me();
            Store.Photo p = Store.must(Store.find(me.photos, x -> x.id.equals(r.p(0))), "Фото");
            me.photos.remove(p);
            me.photos.add(p);
            return null;
        });
        s.on("GET", V1 + "user/{wbp}/photo", r -> {
            User u = Store.must(r.st.user(r.pi(0)), "Пользователь");
            String name = r.q("name");
            Store.Photo p = name == null || name.equals("avatar") ? (u.photos.isEmpty() ? null : u.photos.get(u.photos.size() - 1)) : Store.find(u.photos, x -> x.id.equals(name));
            Store.must(p, "Фото");
            return new Raw("image/png", p.bytes != null ? p.bytes : r.st.placeholder("user/" + u.wbp_id + "/" + p.id));
        });
        s.on("POST", V1 + "user-profile/off-duty", r -> duty(r.me(), 4));
        s.on("POST", V1 + "user-profile/on-duty", r -> duty(r.me(), 2));
        s.on("POST", V1 + "user-profile/delete-all-user-data", r -> {
            User me = r.me();
            me.deleted = true;
            r.st.d.subjects.forEach(x -> { if (x.consultant_wbp_id == me.wbp_id) x.state = 2; });
            return null;
        });

        // ----- app version -----
        s.on("GET", V1 + "app-check-version", r -> {
            String v = Store.must(r.q("version"), "version");
            return Store.obj("has_update", cmp(v, ver(r, "latest")) < 0, "force_update", cmp(v, ver(r, "min")) < 0);
        });
        s.on("GET", V1 + "app-update", r -> {
            String v = Store.must(r.q("version"), "version");
            return Store.obj("has_updates", cmp(v, ver(r, "latest")) < 0, "has_force_updates", cmp(v, ver(r, "min")) < 0, "whats_new", ver(r, "whats_new"));
        });
        s.on("POST", "consultations/internal/api/v1/app-update", r -> {
            JsonObject b = r.json();
            r.st.d.app_update.addProperty("latest", StubServer.need(b, "version"));
            r.st.d.app_update.addProperty("min", StubServer.need(b, "allow_min_version"));
            r.st.d.app_update.addProperty("whats_new", StubServer.str(b, "whats_new") == null ? "" : StubServer.str(b, "whats_new"));
            return null;
        });
    }

    private static JsonObject find(JsonArray a, String id, String key) {
        for (JsonElement e : a) if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
    private static Raw image(Req r, Object owner) { Store.must(owner, "Изображение"); return new Raw("image/png", r.st.placeholder(r.path)); }
    private static String device(Req r) { String d = r.h.getFirst("deviceId"); return d == null ? "" : d; }
    private static JsonObject rt(Store st, User u) {
        int status = Store.isConsultant(u) ? st.rtStatus(u)
                : u.lastSeen != null && Store.ms(u.lastSeen) > System.currentTimeMillis() - 5 * Store.MIN ? 1 : 2;
        return Store.obj("last_seen", u.lastSeen == null ? u.create_dt : u.lastSeen, "rt_status", status, "wbp_id", u.wbp_id);
    }
    private static Object duty(User me, int state) {
        if (!Store.isConsultant(me)) throw new Fail(403, "not_consultant", "Только для консультантов");
        me.state = state;
        return null;
    }
    private static String ver(Req r, String key) { JsonElement e = r.st.d.app_update.get(key); return e == null ? "0" : e.getAsString(); }
    /** Compares dotted version numbers ("140", "1.4.0"). */
    static int cmp(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static final String[] TEXT = {"name", "family_name", "father_name", "citizenship", "settlement_account", "bic", "snils", "inn",
            "passport_number", "passport_by", "passport_dep_code", "registration_address", "legal_form", "about_me"};

    /** The profile form (SAVEUSER); asking for state 2 registers the user as a consultant. */
    private static void save(Req r, User u, JsonObject b) throws ReflectiveOperationException {
        String form = StubServer.str(b, "legal_form");
        if (form != null && !List.of("simple", "self", "individual").contains(form)) throw new Fail(400, "bad_legal_form", "Неверная правовая форма");
        int state = StubServer.num(b, "state", u.state);
        if (!List.of(1, 2, 4, 20, 21).contains(state)) throw new Fail(400, "bad_state", "Неверный тип пользователя");
        for (String k : TEXT) if (StubServer.str(b, k) != null) User.class.getDeclaredField(k).set(u, StubServer.str(b, k));
        if (StubServer.str(b, "birthday") != null) u.birthday = Store.date(StubServer.str(b, "birthday"));
        if (StubServer.str(b, "passport_got_dt") != null) u.passport_got_dt = Store.date(StubServer.str(b, "passport_got_dt"));
        if (state == 2 && !Store.isConsultant(u)) {
            if (u.name.isBlank()) throw new Fail(400, "name_required", "Укажите имя");
            u.consultant_reg_dt = Store.now();
            r.st.notify(u.wbp_id, "become_consultant_approve", "Вы консультант", "Заявка одобрена", 0, null, null);
        }
        u.state = state;
        u.update_dt = Store.now();
    }
}

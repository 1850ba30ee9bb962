// Stands for the backend's database: in-memory state seeded from seed.json, and the JSON views the app parses.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

final class Store {
    static final Gson GSON = new Gson();
    static final String DEF_DATE = "1990-01-01T00:00:00";
    static final long MIN = 60_000L, DAY = 86_400_000L;
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final Pattern DATE = Pattern.compile("(\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d(?::\\d\\d)?)(?:\\.\\d+)?\\s*(?:GMT|UTC)?(.*)");
    private static final Pattern REL = Pattern.compile("([+-]\\d+)d@(\\d\\d):(\\d\\d)");

    static class Photo { String id, image_url; transient byte[] bytes; }
    static class User {
        String id; int wbp_id, employee_id, state = 1; boolean is_employee;
        String phone = "", legal_form = "self", create_dt, update_dt, consultant_reg_dt;
        String name = "", family_name = "", father_name = "", birthday = DEF_DATE, citizenship = "", about_me = "", gender = "m";
        String settlement_account = "", bic = "", snils = "", inn = "", passport_number = "", passport_by = "";
        String passport_got_dt = DEF_DATE, passport_dep_code = "", registration_address = "";
        List<Photo> photos = new ArrayList<>();
        transient String lastSeen; transient boolean deleted; transient Map<String, String> push = new HashMap<>();
        String fullName() { return (name + " " + family_name).trim(); }
    }
    static class Sub { String id, name, category_id, image_url, group, description, path = "/"; boolean docs_require, with_change_dialog_subject, with_voice_call; }
    static class Cat { String id, name, image_url, state = "active"; List<Sub> subcategory = new ArrayList<>(); }
    static class Subject {
        String id, category_id, subcategory_id; int consultant_wbp_id, state = 1, cost;
        List<String> doc_short_names = new ArrayList<>(); transient Map<String, byte[]> docs = new HashMap<>();
    }
    static class Sched { String id, begin, end; int wbp_id, type, days; }
    static class Cons {
        String id, type = "private", consultant_subject_id, begin, end, description, dialog_id;
        int consultant_wbp_id, client_wbp_id, requestor_wbp_id, amount, state = 1, members_limit;
        boolean continuation, cancelled; List<Integer> tickets = new ArrayList<>();
    }
    static class Fb { String id, consultation_id = "", dialog_id, created_dt, comment; int state, call_quality, answer_quality, client_wbp_id, consultant_wbp_id; }
    static class Chat { String id; int a, b; Set<Integer> banned = new HashSet<>(); }
    static class Dialog {
        String id, chat_id, category_id = "", subcategory_id = "", consultant_subject_id = "", state = "active";
        String create_dt, update_dt, close_dt = "", feedback_id = "", consultation_request_state;
        int client_wbp_id, consultant_wbp_id, employee_id; boolean is_undistributed;
    }
    static class FileInfo { String id, name, content_type; int size; }
    static class Msg { String id, chat_id, dialog_id, dt, state = "new", text = "", type = "msg", file_id = ""; int wbp_id; FileInfo file; JsonObject consultation_request; }
    static class Blob { String name, type; byte[] bytes; Blob(String n, String t, byte[] b) { name = n; type = t; bytes = b; } }
    static class ConsReq { String id, dialog_id, consultant_subject_id, begin, end, state = "active", consultation_id; int consultant_wbp_id, client_wbp_id, requestor_wbp_id, amount; }
    static class Pay { String id, consultation_id, success_url, fail_url, card_id, mask, dt, state = "pending"; int payer, consultant_wbp_id, amount; }
    static class Card { String card_id, card_mask; @SerializedName("default") boolean def; int wbp_id; }
    static class Notif { String id, type, created_dt, text = "", text_with_placeholder, title, state = "new", feedback_id, consult_id; int wbp_id, actor_wbp_id, consultant_wbp_id; }
    static class Call { String id, consultation_id, state = "ringing"; int consultant_wbp_id, client_wbp_id; }
    static class Session { String token, key, refresh; int wbp; }
    static class Code { String phone, sticker; int code; }

    /** Shape of seed.json; the same lists then hold the live state. */
    static class Data {
        List<User> users = new ArrayList<>(); List<Cat> categories = new ArrayList<>(); List<Subject> subjects = new ArrayList<>();
        List<Sched> schedules = new ArrayList<>(); List<Cons> consultations = new ArrayList<>(); List<Fb> feedbacks = new ArrayList<>();
        List<Chat> chats = new ArrayList<>(); List<Dialog> dialogs = new ArrayList<>(); List<Msg> messages = new ArrayList<>();
        List<ConsReq> requests = new ArrayList<>(); List<Pay> payments = new ArrayList<>(); List<Card> cards = new ArrayList<>();
        List<Notif> notifications = new ArrayList<>(); List<Call> calls = new ArrayList<>(); List<JsonObject> proposals = new ArrayList<>();
        JsonArray banners = new JsonArray(), faq = new JsonArray(), functional = new JsonArray();
        JsonObject app_update = new JsonObject(); List<String> profanity = new ArrayList<>();
        Map<String, String> subject_likes_by_phone = new HashMap<>(), user_likes_by_phone = new HashMap<>();
        int support_wbp_id, max_client_msgs = 10;
    }

    Data d;
    final Map<Integer, Map<String, String>> subjectLikes = new HashMap<>();
    final Map<Integer, Map<Integer, String>> userLikes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Integer> lastCode = new HashMap<>();
    final Set<String> blocked = new HashSet<>();
    final Map<String, Blob> blobs = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    private int seq = 1000;

    Store(String seedJson) {
        d = GSON.fromJson(seedJson, Data.class);
        for (User u : d.users) { u.create_dt = date(u.create_dt == null ? "now" : u.create_dt); if (u.consultant_reg_dt != null) u.consultant_reg_dt = date(u.consultant_reg_dt); }
        for (Cat c : d.categories) for (Sub s : c.subcategory) s.category_id = c.id;
        for (Sched s : d.schedules) { s.begin = date(s.begin); s.end = date(s.end); }
        for (Cons c : d.consultations) { c.begin = date(c.begin); c.end = date(c.end); }
        for (Fb f : d.feedbacks) f.created_dt = date(f.created_dt);
        for (Notif n : d.notifications) n.created_dt = date(n.created_dt);
        for (Dialog g : d.dialogs) { g.create_dt = date(g.create_dt); g.update_dt = date(g.update_dt == null ? g.create_dt : g.update_dt); if (!g.close_dt.isEmpty()) g.close_dt = date(g.close_dt); }
        for (Msg m : d.messages) { m.dt = date(m.dt); if (m.file_id.isEmpty()) m.file_id = m.id; }
        d.subject_likes_by_phone.forEach((p, ids) -> { for (String id : ids.split(",")) subjectLikes.computeIfAbsent(byPhone(p).wbp_id, k -> new LinkedHashMap<>()).put(id, now()); });
        d.user_likes_by_phone.forEach((p, ids) -> { for (String id : ids.split(",")) userLikes.computeIfAbsent(byPhone(p).wbp_id, k -> new LinkedHashMap<>()).put(Integer.parseInt(id), now()); });
    }

    // ---------- helpers ----------
    String next() { return String.valueOf(++seq); }
    static String now() { return fmt(System.currentTimeMillis()); }
    static String fmt(long ms) { return OUT.format(Instant.ofEpochMilli(ms)); }
    static String date(String s) { return fmt(ms(s)); }
    /** Parses the app's dates (with or without offset), the server format and the seed's relative form "+2d@10:00" / "now". */
    static long ms(String s) {
        if (s == null || s.isEmpty()) throw new Fail(400, "bad_date", "Пустая дата");
        if (s.equals("now")) return System.currentTimeMillis();
        Matcher r = REL.matcher(s);
        if (r.matches()) return LocalDate.now(ZoneOffset.UTC).plusDays(Integer.parseInt(r.group(1))).atTime(Integer.parseInt(r.group(2)), Integer.parseInt(r.group(3))).toInstant(ZoneOffset.UTC).toEpochMilli();
        Matcher m = DATE.matcher(s.trim());
        if (!m.matches()) throw new Fail(400, "bad_date", "Неверная дата: " + s);
        String t = m.group(1).length() == 16 ? m.group(1) + ":00" : m.group(1), off = m.group(2).replace(":", "");
        long base = LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
        if (off.isEmpty() || off.equals("Z")) return base;
        int sign = off.charAt(0) == '-' ? -1 : 1, hh = Integer.parseInt(off.substring(1, 3)), mm = off.length() >= 5 ? Integer.parseInt(off.substring(3, 5)) : 0;
        return base - sign * (hh * 60L + mm) * MIN;
    }
    static <T> T find(Collection<T> list, Predicate<T> p) { for (T t : list) if (p.test(t)) return t; return null; }
    static <T> List<T> all(Collection<T> list, Predicate<T> p) { return list.stream().filter(p).collect(Collectors.toList()); }
    static <T> T must(T t, String what) { if (t == null) throw new Fail(404, "not_found", what + " не найден"); return t; }
    static JsonObject tree(Object o) { return GSON.toJsonTree(o).getAsJsonObject(); }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    static <T> JsonArray arr(Collection<T> items, java.util.function.Function<T, JsonElement> f) { JsonArray a = new JsonArray(); for (T t : items) a.add(f.apply(t)); return a; }

    User user(int wbp) { return find(d.users, u -> u.wbp_id == wbp && !u.deleted); }
    User byPhone(String phone) { return find(d.users, u -> u.phone.equals(phone) && !u.deleted); }
    User newUser(String phone) {
        User u = new User(); u.wbp_id = d.users.stream().mapToInt(x -> x.wbp_id).max().orElse(0) + 1;
        u.id = "u" + u.wbp_id; u.employee_id = 100000 + u.wbp_id; u.phone = phone; u.create_dt = now(); u.update_dt = u.create_dt;
        d.users.add(u); return u;
    }
    static boolean isConsultant(User u) { return u != null && (u.state == 2 || u.state == 4); }
    Cat cat(String id) { return find(d.categories, c -> c.id.equals(id)); }
    Sub sub(String id) { for (Cat c : d.categories) for (Sub s : c.subcategory) if (s.id.equals(id)) return s; return null; }
    Subject subject(String id) { return find(d.subjects, s -> s.id.equals(id)); }
    Cons cons(String id) { return find(d.consultations, c -> c.id.equals(id) && !c.cancelled); }
    Dialog dialog(String id) { return find(d.dialogs, g -> g.id.equals(id)); }
    Pay payment(String id) { return find(d.payments, p -> p.id.equals(id)); }

    /** A one-colour PNG standing in for missing art; the colour follows the key. */
    byte[] placeholder(String key) {
        return placeholders.computeIfAbsent(key, k -> {
            try {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Color c = Color.getHSBColor((k.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
                for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
                ByteArrayOutputStream out = new ByteArrayOutputStream(); ImageIO.write(img, "png", out); return out.toByteArray();
            } catch (Exception e) { throw new IllegalStateException(e); }
        });
    }

    // ---------- derived numbers ----------
    List<Fb> feedbacksOf(int wbp) { return all(d.feedbacks, f -> f.consultant_wbp_id == wbp); }
    int ratingSum(int wbp) { return feedbacksOf(wbp).stream().mapToInt(f -> f.state).sum(); }
    List<Subject> activeSubjects(int wbp) { return all(d.subjects, s -> s.consultant_wbp_id == wbp && s.state == 1); }
    int consultCount(int wbp) { return (int) d.consultations.stream().filter(c -> c.consultant_wbp_id == wbp && c.state == 2).count(); }
    boolean busy(int wbp) {
        long n = System.currentTimeMillis();
        return d.consultations.stream().anyMatch(c -> c.consultant_wbp_id == wbp && c.state == 1 && !c.cancelled && ms(c.begin) <= n && n < ms(c.end));
    }
    int rtStatus(User u) { return u.state == 4 ? 2 : busy(u.wbp_id) ? 3 : 1; }
    int price(Subject s, long b, long e) { return s.cost * (int) Math.max(1, (e - b + 30 * MIN - 1) / (30 * MIN)); }

    // ---------- views (JSON names as the app's entities read them) ----------
    JsonObject profile(User u) {
        JsonObject o = tree(u);
        List<Fb> fbs = feedbacksOf(u.wbp_id);
        int sum = fbs.stream().mapToInt(f -> f.state).sum();
        o.addProperty("rating_sum", (double) sum);
        o.addProperty("rating_count", fbs.size());
        o.addProperty("rating", fbs.isEmpty() ? 0f : sum / (float) fbs.size());
        o.addProperty("subjects_count", activeSubjects(u.wbp_id).size());
        o.addProperty("consult_count", consultCount(u.wbp_id));
        o.addProperty("avatar_photo_available", !u.photos.isEmpty());
        return o;
    }
    JsonObject shortUser(int wbp) { User u = user(wbp); return u == null ? null : obj("full_name", u.fullName(), "state", u.state); }
    JsonObject chatUser(int wbp, Chat chat) {
        User u = user(wbp);
        if (u == null) return null;
        return obj("wbp_id", u.wbp_id, "name", u.name, "family_name", u.family_name, "father_name", u.father_name, "state", u.state,
                "chat_state", chat != null && chat.banned.contains(wbp) ? "banned" : "active");
    }
    JsonObject subView(Sub s, User v) {
        JsonObject o = tree(s);
        o.addProperty("like", v != null && subjectLikes.getOrDefault(v.wbp_id, Map.of()).containsKey(s.id));
        return o;
    }
    JsonObject catView(Cat c, User v, boolean withSubs) {
        JsonObject o = obj("id", c.id, "name", c.name, "image_url", c.image_url, "state", c.state);
        if (withSubs) o.add("subcategory", arr(c.subcategory, s -> subView(s, v)));
        return o;
    }
    JsonObject subjectView(Subject s, User v) {
        JsonObject o = tree(s);
        Cat c = cat(s.category_id); Sub sb = sub(s.subcategory_id);
        if (c != null) o.add("category", obj("id", c.id, "name", c.name));
        if (sb != null) { o.add("subcategory", subView(sb, v)); o.addProperty("path", sb.path); }
        return o;
    }
    JsonObject consultantView(User u, User v) {
        long n = System.currentTimeMillis();
        List<Subject> subs = activeSubjects(u.wbp_id);
        int rt = rtStatus(u);
        JsonObject o = obj("wbp_id", u.wbp_id, "rt_status", rt, "rt_status_text", rt == 1 ? "В сети" : rt == 3 ? "Занят" : "Не в сети",
                "name", u.name, "family_name", u.family_name, "father_name", u.father_name, "full_name", u.fullName(),
                "rating_sum", ratingSum(u.wbp_id), "rating_count", feedbacksOf(u.wbp_id).size(), "subjects_count", subs.size(),
                "price", subs.stream().mapToInt(s -> s.cost).min().orElse(0), "gender", u.gender, "is_busy", rt == 3,
                "like", v != null && userLikes.getOrDefault(v.wbp_id, Map.of()).containsKey(u.wbp_id), "about_me", u.about_me,
                "consult_count", consultCount(u.wbp_id), "is_owner", v != null && v.wbp_id == u.wbp_id,
                "consultant_reg_dt", u.consultant_reg_dt == null ? u.create_dt : u.consultant_reg_dt);
        o.add("subjects", arr(subs, s -> subjectView(s, v)));
        o.add("consultations", arr(all(d.consultations, c -> !c.cancelled && c.consultant_wbp_id == u.wbp_id && c.type.equals("private")
                && v != null && c.client_wbp_id == v.wbp_id && (c.state == 1 || c.state == 20) && ms(c.end) > n), c -> consView(c, v)));
        o.add("webinars", arr(all(d.consultations, c -> !c.cancelled && c.consultant_wbp_id == u.wbp_id && c.type.equals("group")
                && c.state == 1 && ms(c.end) > n), c -> consView(c, v)));
        return o;
    }
    JsonObject consView(Cons c, User v) {
        JsonObject o = tree(c);
        o.remove("tickets");
        Subject s = subject(c.consultant_subject_id);
        Cat cat = s == null ? null : cat(s.category_id); Sub sb = s == null ? null : sub(s.subcategory_id);
        o.add("category", cat == null ? obj("id", "", "name", "", "image_url", "", "state", "active") : catView(cat, v, false));
        if (sb != null) o.add("subcategory", subView(sb, v));
        o.add("client", shortUser(c.client_wbp_id));
        o.add("consultant", shortUser(c.consultant_wbp_id));
        o.addProperty("members_count", c.tickets.size());
        o.addProperty("have_ticket", v != null && c.tickets.contains(v.wbp_id));
        long b = ms(c.begin), n = System.currentTimeMillis();
        o.addProperty("is_ready", c.state == 1 && n >= b - 10 * MIN && n < ms(c.end));
        Fb f = find(d.feedbacks, x -> c.id.equals(x.consultation_id));
        if (f != null) o.add("feedback", fbView(f));
        return o;
    }
    JsonObject fbView(Fb f) {
        JsonObject o = tree(f);
        Dialog g = f.dialog_id == null ? null : dialog(f.dialog_id);
        Cons c = f.consultation_id.isEmpty() ? null : find(d.consultations, x -> x.id.equals(f.consultation_id));
        Subject s = c == null ? null : subject(c.consultant_subject_id);
        String catId = g != null ? g.category_id : s != null ? s.category_id : "", subId = g != null ? g.subcategory_id : s != null ? s.subcategory_id : "";
        if (cat(catId) != null) o.add("category", catView(cat(catId), null, false));
        if (sub(subId) != null) o.add("subcategory", subView(sub(subId), null));
        User cl = user(f.client_wbp_id);
        if (cl != null) o.add("client", obj("full_name", cl.fullName(), "wbp_id", cl.wbp_id));
        return o;
    }
    JsonObject msgView(Msg m, int current) { JsonObject o = tree(m); o.addProperty("current_wbp_id", current); return o; }
    JsonObject dialogView(Dialog g, User v) {
        JsonObject o = tree(g);
        Chat chat = find(d.chats, c -> c.id.equals(g.chat_id));
        if (cat(g.category_id) != null) o.add("category", catView(cat(g.category_id), v, false));
        if (sub(g.subcategory_id) != null) o.add("subcategory", subView(sub(g.subcategory_id), v));
        o.add("client", chatUser(g.client_wbp_id, chat));
        o.add("consultant", chatUser(g.consultant_wbp_id, chat));
        List<Msg> ms = msgs(g.id);
        if (!ms.isEmpty()) o.add("last_msg", msgView(ms.get(ms.size() - 1), v.wbp_id));
        o.addProperty("has_new_messages", ms.stream().anyMatch(m -> m.state.equals("new") && m.wbp_id != v.wbp_id));
        o.addProperty("has_consultant_messages", ms.stream().anyMatch(m -> m.wbp_id == g.consultant_wbp_id && (m.type.equals("msg") || m.type.equals("file"))));
        Fb f = find(d.feedbacks, x -> g.id.equals(x.dialog_id));
        if (f != null) o.add("feedback", fbView(f));
        return o;
    }
    List<Msg> msgs(String dialogId) { return all(d.messages, m -> m.dialog_id.equals(dialogId)); }
    JsonObject notifView(Notif n) {
        JsonObject o = tree(n);
        Fb f = n.feedback_id == null ? null : find(d.feedbacks, x -> x.id.equals(n.feedback_id));
        if (f != null) o.add("feedback", fbView(f));
        if (n.actor_wbp_id != 0) o.add("actor", shortUser(n.actor_wbp_id));
        Cons c = n.consult_id == null ? null : find(d.consultations, x -> x.id.equals(n.consult_id));
        if (c != null) o.add("consult", consView(c, user(n.wbp_id)));
        User cu = user(n.consultant_wbp_id);
        if (cu != null) o.add("consultant", profile(cu));
        return o;
    }
    void notify(int to, String type, String title, String text, int actor, String consId, String fbId) {
        Notif n = new Notif(); n.id = next(); n.wbp_id = to; n.type = type; n.title = title; n.text = text; n.actor_wbp_id = actor;
        n.consult_id = consId; n.feedback_id = fbId; n.created_dt = now();
        Cons c = consId == null ? null : find(d.consultations, x -> x.id.equals(consId));
        if (c != null) n.consultant_wbp_id = c.consultant_wbp_id;
        d.notifications.add(n);
    }

    // ---------- calendar ----------
    /** Per day of the next two weeks with work: {work_intervals, taken_intervals, free_intervals}, free = work - booked, from now on. */
    JsonArray calendar(int wbp, String exceptId, boolean webinars, List<long[]> freeOut) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis(), start = (now + 30 * MIN - 1) / (30 * MIN) * (30 * MIN);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (int i = 0; i < 14; i++) {
            LocalDate day = today.plusDays(i);
            long d0 = day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            List<long[]> work = new ArrayList<>();
            for (Sched s : d.schedules) {
                if (s.wbp_id != wbp) continue;
                long b = ms(s.begin), e = ms(s.end);
                if (s.days != 0) {
                    if ((s.days >> (day.getDayOfWeek().getValue() - 1) & 1) == 0) continue;
                    long len = e - b; b = d0 + Math.floorMod(b, DAY); e = b + len;
                } else if (b < d0 || b >= d0 + DAY) continue;
                if (e > b) work.add(new long[]{b, e});
            }
            if (work.isEmpty()) continue;
            work.sort(Comparator.comparingLong(x -> x[0]));
            List<long[]> merged = new ArrayList<>();
            for (long[] w : work) { if (!merged.isEmpty() && w[0] <= merged.get(merged.size() - 1)[1]) merged.get(merged.size() - 1)[1] = Math.max(merged.get(merged.size() - 1)[1], w[1]); else merged.add(w.clone()); }
            List<long[]> taken = new ArrayList<>();
            for (Cons c : d.consultations) {
                if (c.cancelled || c.consultant_wbp_id != wbp || c.id.equals(exceptId) || !(c.state == 1 || c.state == 20)) continue;
                if (!webinars && !c.type.equals("private")) continue;
                long b = ms(c.begin), e = ms(c.end);
                if (e > merged.get(0)[0] && b < merged.stream().mapToLong(x -> x[1]).max().getAsLong()) taken.add(new long[]{b, e});
            }
            List<long[]> free = new ArrayList<>();
            for (long[] w : merged) {
                long cur = Math.max(w[0], start);
                taken.sort(Comparator.comparingLong(x -> x[0]));
                for (long[] t : taken) { if (t[1] <= cur || t[0] >= w[1]) continue; if (t[0] > cur) free.add(new long[]{cur, t[0]}); cur = Math.max(cur, t[1]); }
                if (cur < w[1]) free.add(new long[]{cur, w[1]});
            }
            if (freeOut != null) freeOut.addAll(free);
            out.add(obj("work_intervals", intervals(merged), "taken_intervals", intervals(taken), "free_intervals", intervals(free)));
        }
        return out;
    }
    private static JsonArray intervals(List<long[]> l) { return arr(l, x -> obj("begin", fmt(x[0]), "end", fmt(x[1]))); }
    void requireFree(int wbp, long b, long e, String exceptId) {
        if (e <= b) throw new Fail(400, "bad_interval", "Окончание раньше начала");
        List<long[]> free = new ArrayList<>();
        calendar(wbp, exceptId, true, free);
        if (free.stream().noneMatch(f -> f[0] <= b && e <= f[1])) throw new Fail(400, "time_not_available", "Время недоступно");
    }
}

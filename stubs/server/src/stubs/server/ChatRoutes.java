// Stands for the chat service (chats/api/v1/...) and dialog endpoints (consultations/api/v1/dialog/...): dialogs, messages, files, consultation requests, socket fan-out.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import stubs.server.Store.ConsReq;
import stubs.server.Store.Dialog;
import stubs.server.Store.Msg;
import stubs.server.Store.Subject;
import stubs.server.Store.User;
import stubs.server.StubServer.Req;

final class ChatRoutes {
    private ChatRoutes() {}

    static void register(StubServer s) {
        s.on("GET", "chats/api/v1/private-chat", r -> {
            User me = r.me();
            JsonArray out = new JsonArray();
            for (Store.Chat c : Store.all(r.st.d.chats, c -> c.a == me.wbp_id || c.b == me.wbp_id)) {
                int other = c.a == me.wbp_id ? c.b : c.a;
                List<Msg> ms = Store.all(r.st.d.messages, m -> m.chat_id.equals(c.id));
                Msg last = Store.all(ms, m -> m.type.equals("msg")).stream().reduce((a, b) -> b).orElse(null);
                JsonArray users = new JsonArray();
                for (int w : new int[]{c.a, c.b}) if (r.st.chatUser(w, c) != null) users.add(r.st.chatUser(w, c));
                User o = r.st.user(other);
                JsonObject j = Store.obj("id", c.id, "users", users, "has_new_messages", ms.stream().anyMatch(m -> unread(m, me)),
                        "current_wbp_id", me.wbp_id, "employee_id", o == null ? 0 : o.employee_id);
                if (last != null) j.add("last_text_msg", r.st.msgView(last, me.wbp_id));
                out.add(j);
            }
            return out;
        });
        s.on("GET", "chats/api/v1/private-chat/{wbp}", r -> {
            User me = r.me();
            Store.User other = Store.must(r.st.user(r.pi(0)), "Пользователь");
            Store.Chat chat = chat(r.st, me.wbp_id, other.wbp_id);
            String dialogId = r.q("dialog_id");
            Dialog g = dialogId == null ? latest(r.st, chat.id, false) : Store.must(r.st.dialog(dialogId), "Диалог");
            List<Msg> ms = Store.all(r.st.d.messages, m -> dialogId == null ? m.chat_id.equals(chat.id) : m.dialog_id.equals(dialogId));
            if ("true".equals(r.q("mark_as_read"))) for (Msg m : ms) if (m.wbp_id != me.wbp_id) m.state = "read";
            JsonArray users = new JsonArray();
            users.add(r.st.chatUser(me.wbp_id, chat));
            users.add(r.st.chatUser(other.wbp_id, chat));
            return Store.obj("id", chat.id, "users", users, "msgs", Store.arr(ms, m -> r.st.msgView(m, me.wbp_id)),
                    "consultant_subject_id", g == null ? "" : g.consultant_subject_id);
        });
        s.on("POST", "chats/api/v1/private-chat/msg/edit", r -> {
            User me = r.me();
            JsonObject b = r.json();
            Msg m = Store.must(Store.find(r.st.d.messages, x -> x.id.equals(StubServer.str(b, "id"))), "Сообщение");
            if (m.wbp_id != me.wbp_id || !m.type.equals("msg")) throw new Fail(403, "forbidden", "Нельзя изменить это сообщение");
            m.text = text(r.st, b);
            push(r.s, r.st.dialog(m.dialog_id), m);
            return r.st.msgView(m, me.wbp_id);
        });
        s.on("POST", "chats/api/v1/private-chat/msg", r -> {
            JsonObject b = r.json();
            if (StubServer.bool(b, "test")) {
                User v = r.viewer();
                if (v != null && Store.find(r.st.d.dialogs, g -> g.client_wbp_id == v.wbp_id && g.is_undistributed && !g.state.equals("closed")) != null)
                    throw new Fail(400, "dialog_with_consultant_already_exists", "Уже есть открытый диалог с поддержкой");
                return Store.obj("error", "");
            }
            User me = r.me();
            String text = text(r.st, b);
            Dialog g = unassignedDialog(r, me, StubServer.str(b, "subcategory_id"), StubServer.str(b, "dialog_id"));
            limit(r.st, g, me);
            return r.st.msgView(post(r.s, g, me.wbp_id, "msg", text, null, null), me.wbp_id);
        });
        s.on("POST", "chats/api/v1/private-chat/{wbp}/msg", r -> {
            User me = r.me();
            User other = Store.must(r.st.user(r.pi(0)), "Пользователь");
            JsonObject b = r.json();
            String subjectId = StubServer.str(b, "consultant_subject_id");
            if ("true".equals(r.q("test"))) return availability(r.st, me, other, subjectId);
            String text = text(r.st, b);
            Dialog g = dialogFor(r, me, other, subjectId, StubServer.str(b, "dialog_id"));
            limit(r.st, g, me);
            return r.st.msgView(post(r.s, g, me.wbp_id, "msg", text, null, null), me.wbp_id);
        });
        s.on("POST", "chats/api/v1/private-chat/file", r -> {
            User me = r.me();
            Dialog g = unassignedDialog(r, me, r.q("subcategory_id"), null);
            return file(r, me, g);
        });
        s.on("POST", "chats/api/v1/private-chat/{wbp}/file", r -> {
            User me = r.me();
            User other = Store.must(r.st.user(r.pi(0)), "Пользователь");
            String dialogId = r.q("dialog_id");
            return file(r, me, dialogFor(r, me, other, r.q("consultant_subject_id"), dialogId == null || dialogId.isEmpty() ? null : dialogId));
        });
        s.on("POST", "chats/api/v1/private-chat/{wbp}/msg/{msg}/read", r -> {
            User me = r.me();
            Msg m = Store.must(Store.find(r.st.d.messages, x -> x.id.equals(r.p(1))), "Сообщение");
            long upTo = Store.ms(m.dt);
            for (Msg x : r.st.msgs(m.dialog_id)) if (x.wbp_id != me.wbp_id && Store.ms(x.dt) <= upTo) x.state = "read";
            return null;
        });
        s.on("GET", "chats/api/v1/private-chat-file/{id}", r -> {
            r.me();
            Store.Blob f = Store.must(r.st.blobs.get(r.p(0)), "Файл");
            return new StubServer.Raw(f.type, f.bytes);
        });
        s.on("DELETE", "chats/api/v1/private-chat-file/{id}", r -> {
            r.me();
            Store.must(r.st.blobs.remove(r.p(0)), "Файл");
            return new com.google.gson.JsonPrimitive(r.p(0));
        });
        s.on("POST", "chats/api/v1/private-chat/{wbp}/ban", r -> { chat(r.st, r.me().wbp_id, r.pi(0)).banned.add(r.pi(0)); return null; });
        s.on("POST", "chats/api/v1/private-chat/{wbp}/unban", r -> { chat(r.st, r.me().wbp_id, r.pi(0)).banned.remove(r.pi(0)); return null; });

        s.on("POST", "chats/api/v1/dialog/{id}/consultation-request", r -> request(r, mine(r, r.p(0)), r.json()));
        s.on("POST", "chats/api/v1/dialog/{id}/consultation-request/{req}/accept", r -> answer(r, mine(r, r.p(0)), r.p(1), true));
        s.on("POST", "chats/api/v1/dialog/{id}/consultation-request/{req}/reject", r -> answer(r, mine(r, r.p(0)), r.p(1), false));
        s.on("POST", "chats/api/v1/consultation-request", r -> {
            User me = r.me();
            JsonObject b = r.json();
            int consultant = StubServer.num(b, "consultant_wbp_id", 0);
            Dialog g = Store.must(Store.find(r.st.d.dialogs, x -> !x.state.equals("closed") && x.consultant_wbp_id == consultant && x.client_wbp_id == me.wbp_id), "Диалог");
            return request(r, g, b);
        });
        s.on("POST", "chats/api/v1/consultation-request/{req}/accept", r -> answer(r, null, r.p(0), true));
        s.on("POST", "chats/api/v1/consultation-request/{req}/reject", r -> answer(r, null, r.p(0), false));

        s.on("POST", "consultations/api/v1/dialog/{id}/set-await-on", r -> setState(r, "active", "await", "dialog_await", "Диалог приостановлен"));
        s.on("POST", "consultations/api/v1/dialog/{id}/set-await-off", r -> setState(r, "await", "active", "dialog_active", "Диалог возобновлён"));
        s.on("POST", "consultations/api/v1/dialog/{id}/close", r -> setState(r, null, "closed", "dialog_closed", "Диалог закрыт"));
        s.on("POST", "consultations/api/v1/dialog/{id}/subcategory/set", r -> {
            Dialog g = mine(r, r.p(0));
            Store.Sub sub = Store.must(r.st.sub(StubServer.need(r.json(), "subcategory_id")), "Подкатегория");
            int old = g.consultant_wbp_id, support = r.st.d.support_wbp_id;
            g.subcategory_id = sub.id; g.category_id = sub.category_id; g.consultant_subject_id = "";
            move(r.st, g, support);
            g.is_undistributed = true;
            Msg m = post(r.s, g, support, "dialog_subject_changed", "Тема диалога изменена: " + sub.name, null, null);
            if (old != support && old != g.client_wbp_id) r.s.socket.push(old, r.st.msgView(m, old).toString());
            return null;
        });
        s.on("GET", "consultations/api/v1/dialog/unread-count", r -> {
            User v = r.viewer();
            int[] n = new int[3];
            String[] states = {"active", "await", "closed"};
            if (v != null) for (Dialog g : r.st.d.dialogs)
                if ((g.client_wbp_id == v.wbp_id || g.consultant_wbp_id == v.wbp_id) && r.st.msgs(g.id).stream().anyMatch(m -> unread(m, v)))
                    for (int i = 0; i < 3; i++) if (states[i].equals(g.state)) n[i]++;
            return Store.obj("active_unread_dialogs", n[0], "await_unread_dialogs", n[1], "closed_unread_dialogs", n[2]);
        });
        s.on("GET", "consultations/api/v1/dialog/exist", r -> {
            User v = r.viewer();
            List<String> states = r.qs("state");
            String sub = r.q("subcategory_id");
            return Store.obj("is_exist", v != null && Store.find(r.st.d.dialogs, g -> g.client_wbp_id == v.wbp_id && g.subcategory_id.equals(sub)
                    && (states.isEmpty() ? !g.state.equals("closed") : states.contains(g.state))) != null);
        });
        s.on("GET", "consultations/api/v1/dialog", r -> {
            User me = r.me();
            List<String> states = r.qs("state");
            boolean unrated = "true".equals(r.q("feedback_required"));
            String employee = r.q("employee_id");
            List<Dialog> list = Store.all(r.st.d.dialogs, g -> (g.client_wbp_id == me.wbp_id || g.consultant_wbp_id == me.wbp_id)
                    && (unrated ? g.state.equals("closed") && g.client_wbp_id == me.wbp_id && g.feedback_id.isEmpty() : states.isEmpty() || states.contains(g.state))
                    && (employee == null || String.valueOf(g.employee_id).startsWith(employee)));
            list.sort(Comparator.comparing((Dialog g) -> g.update_dt).reversed());
            int offset = Math.max(0, r.qi("offset", 0)), limit = Math.max(0, r.qi("limit", list.size()));
            return Store.arr(list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + limit)), g -> r.st.dialogView(g, me));
        });
    }

    // ---------- dialogs ----------
    static boolean unread(Msg m, User v) { return m.state.equals("new") && m.wbp_id != v.wbp_id; }

    static Store.Chat chat(Store st, int a, int b) {
        Store.Chat c = Store.find(st.d.chats, x -> x.a == a && x.b == b || x.a == b && x.b == a);
        if (c == null) { c = new Store.Chat(); c.id = st.next(); c.a = a; c.b = b; st.d.chats.add(c); }
        return c;
    }

    private static Dialog latest(Store st, String chatId, boolean openOnly) {
        return Store.all(st.d.dialogs, g -> g.chat_id.equals(chatId) && (!openOnly || !g.state.equals("closed"))).stream()
                .max(Comparator.comparing((Dialog g) -> g.update_dt)).orElse(null);
    }

    private static Dialog mine(Req r, String id) {
        User me = r.me();
        Dialog g = Store.must(r.st.dialog(id), "Диалог");
        if (g.client_wbp_id != me.wbp_id && g.consultant_wbp_id != me.wbp_id) throw new Fail(403, "forbidden", "Чужой диалог");
        return g;
    }

    private static Dialog newDialog(Store st, int client, int consultant, Subject sj, Store.Sub sub) {
        Dialog g = new Dialog();
        g.id = st.next(); g.chat_id = chat(st, client, consultant).id; g.client_wbp_id = client; g.consultant_wbp_id = consultant;
        if (sj != null) { g.consultant_subject_id = sj.id; g.category_id = sj.category_id; g.subcategory_id = sj.subcategory_id; }
        if (sub != null) { g.category_id = sub.category_id; g.subcategory_id = sub.id; }
        User c = st.user(client);
        g.employee_id = c == null ? 0 : c.employee_id; g.create_dt = Store.now(); g.update_dt = g.create_dt;
        st.d.dialogs.add(g);
        return g;
    }

    private static void reopen(StubServer s, Dialog g, int by) {
        if (!g.state.equals("closed")) return;
        g.state = "active"; g.close_dt = "";
        post(s, g, by, "dialog_active", "Диалог возобновлён", null, null);
    }

    /** The dialog a message to another user goes into: the given one, the open one for the subject, a new one, or the last one reopened. */
    private static Dialog dialogFor(Req r, User me, User other, String subjectId, String dialogId) {
        Store.Chat chat = chat(r.st, me.wbp_id, other.wbp_id);
        if (chat.banned.contains(me.wbp_id)) throw new Fail(403, "user_banned", "Собеседник ограничил переписку");
        Dialog g;
        if (dialogId != null) g = Store.must(r.st.dialog(dialogId), "Диалог");
        else {
            g = Store.all(r.st.d.dialogs, x -> x.chat_id.equals(chat.id) && !x.state.equals("closed")
                    && (subjectId == null || x.consultant_subject_id.equals(subjectId))).stream().max(Comparator.comparing((Dialog x) -> x.update_dt)).orElse(null);
            if (g == null && subjectId != null) {
                Subject sj = Store.must(r.st.subject(subjectId), "Тема консультанта");
                if (sj.consultant_wbp_id != other.wbp_id) throw new Fail(400, "bad_subject", "Тема принадлежит другому консультанту");
                g = newDialog(r.st, me.wbp_id, other.wbp_id, sj, null);
            }
            if (g == null) g = Store.must(latest(r.st, chat.id, false), "Диалог");
        }
        if (g.client_wbp_id != me.wbp_id && g.consultant_wbp_id != me.wbp_id) throw new Fail(403, "forbidden", "Чужой диалог");
        reopen(r.s, g, me.wbp_id);
        return g;
    }

    /** A support dialog of the client for a subcategory (created on the first message). */
    private static Dialog unassignedDialog(Req r, User me, String subId, String dialogId) {
        if (dialogId != null) {
            Dialog g = mine(r, dialogId);
            reopen(r.s, g, me.wbp_id);
            return g;
        }
        Dialog g = Store.find(r.st.d.dialogs, x -> x.client_wbp_id == me.wbp_id && x.subcategory_id.equals(subId) && !x.state.equals("closed"));
        if (g != null) return g;
        Store.Sub sub = Store.must(subId == null ? null : r.st.sub(subId), "Подкатегория");
        g = newDialog(r.st, me.wbp_id, r.st.d.support_wbp_id, null, sub);
        g.is_undistributed = true;
        return g;
    }

    private static JsonObject availability(Store st, User me, User other, String subjectId) {
        Subject sj = Store.must(subjectId == null ? null : st.subject(subjectId), "Тема консультанта");
        for (Dialog g : st.d.dialogs) {
            if (g.state.equals("closed") || g.client_wbp_id != me.wbp_id || g.consultant_wbp_id != other.wbp_id) continue;
            if (g.consultant_subject_id.equals(sj.id)) throw new Fail(400, "dialog_already_exists", "Диалог по этой теме уже открыт");
            throw new Fail(400, "dialog_with_consultant_already_exists", "С консультантом уже есть открытый диалог");
        }
        return Store.obj("error", "");
    }

    private static String text(Store st, JsonObject b) {
        String t = StubServer.str(b, "text");
        if (t == null || t.isBlank()) throw new Fail(400, "empty_text", "Пустое сообщение");
        for (String w : st.d.profanity) if (t.toLowerCase().contains(w)) throw new Fail(400, "msg_has_profanity", "Сообщение содержит ненормативную лексику");
        return t;
    }

    /** A client may send at most max_client_msgs messages in a row before the other side answers. */
    private static void limit(Store st, Dialog g, User me) {
        if (g.client_wbp_id != me.wbp_id) return;
        int n = 0;
        List<Msg> ms = st.msgs(g.id);
        for (int i = ms.size() - 1; i >= 0 && ms.get(i).wbp_id == me.wbp_id; i--) if (ms.get(i).type.equals("msg") || ms.get(i).type.equals("file")) n++;
        if (n >= st.d.max_client_msgs) throw new Fail(400, "dialog_too_many_client_msgs", "Дождитесь ответа");
    }

    private static JsonObject file(Req r, User me, Dialog g) {
        String name = r.q("file_name") == null ? "file" : r.q("file_name");
        String type = r.h.getFirst("Content-Type") == null ? "application/octet-stream" : r.h.getFirst("Content-Type");
        byte[] bytes = r.body;
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), all = new String(bytes, StandardCharsets.ISO_8859_1);
            type = "application/octet-stream"; bytes = new byte[0];
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) continue;
                String head = part.substring(0, split);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (ct.find()) type = ct.group(1);
                bytes = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (bytes.length == 0) throw new Fail(400, "empty_file", "Пустой файл");
        Store.FileInfo fi = new Store.FileInfo();
        fi.id = r.st.next(); fi.name = name; fi.content_type = type; fi.size = bytes.length;
        r.st.blobs.put(fi.id, new Store.Blob(name, type, bytes));
        String comment = r.q("comment") == null ? "" : r.q("comment");
        return r.st.msgView(post(r.s, g, me.wbp_id, "file", comment, fi, null), me.wbp_id);
    }

    private static Object setState(Req r, String from, String to, String type, String text) {
        User me = r.me();
        Dialog g = mine(r, r.p(0));
        if (g.consultant_wbp_id == me.wbp_id && me.state == 4) throw new Fail(400, "consultant_offline", "Перейдите в режим онлайн");
        if (from == null ? g.state.equals("closed") : !g.state.equals(from)) throw new Fail(400, "wrong_dialog_state", "Диалог в состоянии " + g.state);
        if (!to.equals("active") && g.consultant_wbp_id == me.wbp_id) {
            Msg last = Store.all(r.st.msgs(g.id), m -> m.type.equals("msg") || m.type.equals("file")).stream().reduce((a, b) -> b).orElse(null);
            if (last != null && last.wbp_id == g.client_wbp_id) throw new Fail(400, "dialog_unanswered", "Сначала ответьте пользователю");
        }
        g.state = to;
        if (to.equals("closed")) g.close_dt = Store.now();
        post(r.s, g, me.wbp_id, type, text, null, null);
        return null;
    }

    // ---------- consultation requests ----------
    static JsonObject cr(Store st, String id, String subjectId, String begin, String end, int amount) {
        Subject sj = st.subject(subjectId);
        Store.Sub sub = sj == null ? null : st.sub(sj.subcategory_id);
        return Store.obj("id", id, "begin", begin, "end", end, "amount", amount,
                "consultant_subject", Store.obj("subcategory", Store.obj("name", sub == null ? "" : sub.name)));
    }

    private static JsonObject request(Req r, Dialog g, JsonObject b) {
        User me = r.me();
        if (g.state.equals("closed")) throw new Fail(400, "dialog_closed", "Диалог закрыт");
        if (Store.find(r.st.d.requests, q -> q.dialog_id.equals(g.id) && q.state.equals("active")) != null)
            throw new Fail(400, "consultation_request_exists", "Запрос уже отправлен");
        String subjectId = StubServer.str(b, "consultant_subject_id");
        Subject sj = Store.must(r.st.subject(subjectId == null || subjectId.isEmpty() ? g.consultant_subject_id : subjectId), "Тема консультанта");
        long bg = Store.ms(StubServer.need(b, "begin")), en = Store.ms(StubServer.need(b, "end"));
        if (bg <= System.currentTimeMillis()) throw new Fail(400, "time_in_past", "Время уже прошло");
        r.st.requireFree(g.consultant_wbp_id, bg, en, null);
        ConsReq q = new ConsReq();
        q.id = r.st.next(); q.dialog_id = g.id; q.consultant_wbp_id = g.consultant_wbp_id; q.client_wbp_id = g.client_wbp_id; q.requestor_wbp_id = me.wbp_id;
        q.consultant_subject_id = sj.id; q.begin = Store.fmt(bg); q.end = Store.fmt(en); q.amount = r.st.price(sj, bg, en);
        r.st.d.requests.add(q);
        g.consultation_request_state = "active";
        JsonObject c = cr(r.st, q.id, sj.id, q.begin, q.end, q.amount);
        post(r.s, g, me.wbp_id, "consultation_request", "Запрос на консультацию", null, c);
        return c;
    }

    private static Object answer(Req r, Dialog given, String reqId, boolean accept) {
        User me = r.me();
        ConsReq q = Store.must(Store.find(r.st.d.requests, x -> x.id.equals(reqId) && (given == null || x.dialog_id.equals(given.id))), "Запрос");
        Dialog g = Store.must(r.st.dialog(q.dialog_id), "Диалог");
        if (me.wbp_id == q.requestor_wbp_id || (me.wbp_id != q.client_wbp_id && me.wbp_id != q.consultant_wbp_id)) throw new Fail(403, "forbidden", "Ответить может только другая сторона");
        if (!q.state.equals("active")) throw new Fail(400, "consultation_request_" + q.state, "Запрос уже " + q.state);
        if (me.state == 4) throw new Fail(400, "consultant_offline", "Перейдите в режим онлайн");
        JsonObject c = cr(r.st, q.id, q.consultant_subject_id, q.begin, q.end, q.amount);
        if (!accept) {
            q.state = g.consultation_request_state = "rejected";
            post(r.s, g, me.wbp_id, "consultation_request_rejected", "Запрос на консультацию отклонён", null, c);
            return c;
        }
        r.st.requireFree(q.consultant_wbp_id, Store.ms(q.begin), Store.ms(q.end), null);
        Store.Cons k = new Store.Cons();
        k.id = r.st.next(); k.consultant_wbp_id = q.consultant_wbp_id; k.client_wbp_id = q.client_wbp_id; k.requestor_wbp_id = q.requestor_wbp_id;
        k.consultant_subject_id = q.consultant_subject_id; k.begin = q.begin; k.end = q.end; k.amount = q.amount; k.state = q.amount > 0 ? 20 : 1; k.dialog_id = g.id;
        r.st.d.consultations.add(k);
        q.state = g.consultation_request_state = "accepted"; q.consultation_id = k.id;
        post(r.s, g, me.wbp_id, "consultation_request_accepted", "Запрос на консультацию принят", null, c);
        if (k.state == 20) post(r.s, g, k.consultant_wbp_id, "consultation_request_pay", "Оплатите консультацию", null, cr(r.st, k.id, k.consultant_subject_id, k.begin, k.end, k.amount));
        return r.st.consView(k, me);
    }

    /** Time-driven changes, run before each request: requests and unpaid consultations whose start has passed expire. */
    static void tick(StubServer s) {
        Store st = s.store;
        long now = System.currentTimeMillis();
        for (ConsReq q : st.d.requests) {
            if (!q.state.equals("active") || Store.ms(q.begin) > now) continue;
            q.state = "expired";
            Dialog g = st.dialog(q.dialog_id);
            if (g == null) continue;
            g.consultation_request_state = "expired";
            post(s, g, q.requestor_wbp_id, "consultation_request_expired", "Запрос на консультацию истёк", null, cr(st, q.id, q.consultant_subject_id, q.begin, q.end, q.amount));
        }
        for (Store.Cons k : st.d.consultations) {
            if (k.state != 20 || k.cancelled || Store.ms(k.begin) > now) continue;
            k.state = 8;
            Dialog g = k.dialog_id == null ? null : st.dialog(k.dialog_id);
            if (g != null) post(s, g, k.consultant_wbp_id, "consultation_request_pay_expired", "Время оплаты истекло", null, cr(st, k.id, k.consultant_subject_id, k.begin, k.end, k.amount));
        }
    }

    // ---------- messages and the socket ----------
    static Msg post(StubServer s, Dialog g, int from, String type, String text, Store.FileInfo file, JsonObject consRequest) {
        Msg m = new Msg();
        m.id = s.store.next(); m.chat_id = g.chat_id; m.dialog_id = g.id; m.dt = Store.now(); m.wbp_id = from; m.type = type; m.text = text;
        m.file = file; m.file_id = file != null ? file.id : m.id; m.consultation_request = consRequest;
        s.store.d.messages.add(m);
        g.update_dt = m.dt;
        push(s, g, m);
        return m;
    }

    /** Each participant gets the frame with current_wbp_id set to that participant. */
    static void push(StubServer s, Dialog g, Msg m) {
        if (s.socket == null || g == null) return;
        s.socket.push(g.client_wbp_id, s.store.msgView(m, g.client_wbp_id).toString());
        if (g.consultant_wbp_id != g.client_wbp_id) s.socket.push(g.consultant_wbp_id, s.store.msgView(m, g.consultant_wbp_id).toString());
    }

    private static void move(Store st, Dialog g, int consultant) {
        g.consultant_wbp_id = consultant;
        g.chat_id = chat(st, g.client_wbp_id, consultant).id;
        for (Msg m : st.msgs(g.id)) m.chat_id = g.chat_id;
    }

    /** Support hands a dialog to a consultant (new_distributed_dialog), or takes it back (reassigned_dialog). */
    static void distribute(StubServer s, String dialogId, int consultant) {
        Store st = s.store;
        Dialog g = Store.must(st.dialog(dialogId), "Диалог");
        User c = Store.must(st.user(consultant), "Консультант");
        int old = g.consultant_wbp_id;
        boolean back = consultant == st.d.support_wbp_id;
        move(st, g, consultant);
        g.is_undistributed = back;
        Subject sj = back ? null : Store.find(st.d.subjects, x -> x.consultant_wbp_id == consultant && x.subcategory_id.equals(g.subcategory_id));
        g.consultant_subject_id = sj == null ? "" : sj.id;
        Msg m = post(s, g, c.wbp_id, back ? "reassigned_dialog" : "new_distributed_dialog", back ? "Диалог передан в поддержку" : "Диалог передан консультанту", null, null);
        if (old != consultant && old != g.client_wbp_id) s.socket.push(old, st.msgView(m, old).toString());
    }
}

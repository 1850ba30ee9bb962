// Stands for the consultation service (consultations/api/v1/...): consultants, subjects, calendars, consultations, calls, feedback, schedule, and the billing stand-in.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.crypto.Cipher;
import stubs.server.Store.Cons;
import stubs.server.Store.Subject;
import stubs.server.Store.User;
import stubs.server.StubServer.Raw;
import stubs.server.StubServer.Req;

final class ConsultRoutes {
    private ConsultRoutes() {}
    private static final String V1 = "consultations/api/v1/";

    static void register(StubServer s) {
        // ----- consultants -----
        s.on("GET", V1 + "consultant", r -> {
            User v = r.viewer();
            String sub = blankToNull(r.q("subcategory_id")), cat = blankToNull(r.q("category_id"));
            List<User> list = Store.all(r.st.d.users, u -> !u.deleted && Store.isConsultant(u) && r.st.activeSubjects(u.wbp_id).stream()
                    .anyMatch(x -> (sub == null || x.subcategory_id.equals(sub)) && (cat == null || x.category_id.equals(cat))));
            Comparator<User> order = "new".equals(r.q("order_by"))
                    ? Comparator.comparing((User u) -> u.consultant_reg_dt == null ? u.create_dt : u.consultant_reg_dt).reversed()
                    : Comparator.comparingDouble((User u) -> -avg(r.st, u.wbp_id));
            list.sort(order);
            int limit = Math.max(0, r.qi("limit", list.size()));
            return Store.arr(list.subList(0, Math.min(limit, list.size())), u -> subjectFirst(r.st.consultantView(u, v), sub));
        });
        s.on("GET", V1 + "consultant/{wbp}", r -> r.st.consultantView(consultant(r.st, r.pi(0)), r.viewer()));
        s.on("GET", V1 + "consultant/{wbp}/calendar", r -> {
            r.me();
            return r.st.calendar(consultant(r.st, r.pi(0)).wbp_id, r.q("except_consult_id"), "true".equals(r.q("include_webinars")), null);
        });
        s.on("GET", V1 + "user-profile/calendar", r -> r.st.calendar(r.me().wbp_id, null, true, null));
        s.on("GET", V1 + "consultant-dialog-info/{wbp}", r -> Store.obj("consultant_wbp_id", r.pi(0),
                "closed_count", Store.all(r.st.d.dialogs, g -> g.consultant_wbp_id == r.pi(0) && g.state.equals("closed")).size()));
        s.on("POST", V1 + "claim-time", r -> {
            User me = r.me();
            JsonObject b = r.json();
            User c = consultant(r.st, StubServer.num(b, "consultant_wbp_id", 0));
            String comment = StubServer.str(b, "comment");
            r.st.notify(c.wbp_id, "claim_time", "Запрос времени", comment == null ? "" : comment, me.wbp_id, null, null);
            r.st.notify(me.wbp_id, "claim_time_send", "Запрос времени отправлен", comment == null ? "" : comment, c.wbp_id, null, null);
            return null;
        });

        // ----- consultant subjects -----
        s.on("GET", V1 + "consultant-subject", r -> subjects(r, r.qi("consultant_wbp_id", -1)));
        s.on("GET", V1 + "consultant-subject/{id}", r -> r.st.subjectView(Store.must(r.st.subject(r.p(0)), "Тема"), r.viewer()));
        s.on("GET", V1 + "user-profile/consultant-subject", r -> subjects(r, r.me().wbp_id));
        s.on("POST", V1 + "user-profile/consultant-subject", r -> {
            User me = r.me();
            JsonObject b = r.json();
            Store.Sub sub = Store.must(r.st.sub(StubServer.need(b, "subcategory_id")), "Подкатегория");
            if (!sub.category_id.equals(StubServer.str(b, "category_id"))) throw new Fail(400, "bad_category", "Подкатегория из другой категории");
            if (Store.find(r.st.d.subjects, x -> x.consultant_wbp_id == me.wbp_id && x.subcategory_id.equals(sub.id)) != null)
                throw new Fail(400, "subject_exists", "Такая тема уже есть");
            Subject sj = new Subject();
            sj.id = r.st.next(); sj.consultant_wbp_id = me.wbp_id; sj.category_id = sub.category_id; sj.subcategory_id = sub.id;
            sj.cost = cost(b); sj.state = sub.docs_require ? 20 : 1;
            r.st.d.subjects.add(sj);
            return r.st.subjectView(sj, me);
        });
        s.on("PATCH", V1 + "user-profile/consultant-subject/{id}", r -> {
            User me = r.me();
            Subject sj = own(r, me);
            JsonObject b = r.json();
            int state = StubServer.num(b, "state", sj.state);
            if (state != 1 && state != 2 && state != 20) throw new Fail(400, "bad_state", "Неверное состояние темы");
            Store.Sub sub = r.st.sub(sj.subcategory_id);
            if (state == 1 && sub != null && sub.docs_require && sj.doc_short_names.isEmpty()) throw new Fail(400, "docs_required", "Загрузите документы");
            sj.state = state; sj.cost = cost(b);
            return r.st.subjectView(sj, me);
        });
        s.on("POST", V1 + "consultant-subject/{id}/calc-price", r -> {
            JsonObject b = r.json();
            long bg = Store.ms(StubServer.need(b, "begin")), en = Store.ms(StubServer.need(b, "end"));
            if (en <= bg) throw new Fail(400, "bad_interval", "Окончание раньше начала");
            return Store.obj("amount", r.st.price(Store.must(r.st.subject(r.p(0)), "Тема"), bg, en));
        });
        s.on("GET", V1 + "user-profile/consultant-subject/{id}/photo", r -> doc(r, own(r, r.me())));
        s.on("GET", V1 + "consultant-subject/{id}/photo", r -> doc(r, Store.must(r.st.subject(r.p(0)), "Тема")));
        s.on("PUT", V1 + "user-profile/consultant-subject/{id}/photo", r -> {
            Subject sj = own(r, r.me());
            String name = Store.must(r.q("name"), "Имя файла");
            if (r.body.length == 0) throw new Fail(400, "empty_file", "Пустой файл");
            sj.docs.put(name, r.body);
            if (!sj.doc_short_names.contains(name)) sj.doc_short_names.add(name);
            return null;
        });
        s.on("DELETE", V1 + "user-profile/consultant-subject/{id}/photo", r -> {
            Subject sj = own(r, r.me());
            JsonArray names = r.json().has("doc_names") ? r.json().getAsJsonArray("doc_names") : new JsonArray();
            names.forEach(n -> { sj.docs.remove(n.getAsString()); sj.doc_short_names.remove(n.getAsString()); });
            return null;
        });

        // ----- consultations -----
        s.on("GET", V1 + "consultation", r -> {
            String type = r.q("search_type") == null ? "" : r.q("search_type"), subject = blankToNull(r.q("subject_id"));
            User v = type.isEmpty() ? r.me() : r.viewer();
            List<String> states = r.qs("state");
            List<Cons> list = Store.all(r.st.d.consultations, c -> !c.cancelled
                    // a subject's own list also holds its group events, to join
                    && (type.isEmpty() ? party(c, v) || (subject != null && c.type.equals("group")) : c.type.equals(type.equals("public") ? "group" : type))
                    && (subject == null || subject.equals(c.consultant_subject_id)) && (states.isEmpty() || states.contains(String.valueOf(c.state))));
            list.sort(Comparator.comparing((Cons c) -> c.begin));
            return Store.arr(list, c -> r.st.consView(c, v));
        });
        s.on("GET", V1 + "user-profile/consultation", r -> {
            User me = r.me();
            String state = r.q("state"), type = blankToNull(r.q("type"));
            List<Cons> list = Store.all(r.st.d.consultations, c -> !c.cancelled && party(c, me)
                    && (state == null || state.equals(String.valueOf(c.state))) && (type == null || type.equals(c.type)));
            list.sort(Comparator.comparing((Cons c) -> c.begin));
            return Store.arr(list, c -> r.st.consView(c, me));
        });
        s.on("POST", V1 + "consultation", r -> {
            User me = r.me();
            JsonObject b = r.json();
            Subject sj = Store.must(r.st.subject(StubServer.need(b, "consultant_subject_id")), "Тема консультанта");
            if (sj.state != 1) throw new Fail(400, "subject_inactive", "Тема неактивна");
            long bg = Store.ms(StubServer.need(b, "begin")), en = Store.ms(StubServer.need(b, "end"));
            if (bg <= System.currentTimeMillis()) throw new Fail(400, "time_in_past", "Время уже прошло");
            Cons c = new Cons();
            c.id = r.st.next(); c.type = StubServer.need(b, "type"); c.consultant_subject_id = sj.id; c.begin = Store.fmt(bg); c.end = Store.fmt(en);
            c.requestor_wbp_id = me.wbp_id; c.description = StubServer.str(b, "description");
            switch (c.type) {
                case "private" -> {
                    c.consultant_wbp_id = StubServer.num(b, "consultant_wbp_id", sj.consultant_wbp_id);
                    if (c.consultant_wbp_id != sj.consultant_wbp_id || c.consultant_wbp_id == me.wbp_id) throw new Fail(400, "bad_consultant", "Неверный консультант");
                    c.client_wbp_id = me.wbp_id; c.amount = r.st.price(sj, bg, en); c.state = c.amount > 0 ? 20 : 1; c.continuation = StubServer.bool(b, "continuation");
                }
                case "group", "stream" -> {
                    if (sj.consultant_wbp_id != me.wbp_id) throw new Fail(403, "forbidden", "Чужая тема");
                    c.consultant_wbp_id = me.wbp_id; c.amount = c.type.equals("group") ? StubServer.num(b, "cost", sj.cost) : 0;
                    c.members_limit = StubServer.num(b, "members_limit", 0);
                }
                default -> throw new Fail(400, "bad_type", "Неверный тип консультации");
            }
            r.st.requireFree(c.consultant_wbp_id, bg, en, null);
            r.st.d.consultations.add(c);
            return r.st.consView(c, me);
        });
        s.on("POST", V1 + "consultation/{id}/fail/{state}", r -> {
            Cons c = party(r, false);
            int state = r.pi(1);
            if (state < 3 || state > 7) throw new Fail(400, "bad_state", "Неверная причина");
            if (c.state != 1) throw new Fail(400, "wrong_state", "Консультация в состоянии " + c.state);
            c.state = state;
            return r.st.consView(c, r.me());
        });
        s.on("POST", V1 + "consultation/{id}/done", r -> {
            Cons c = party(r, false);
            if (c.state != 1) throw new Fail(400, "wrong_state", "Консультация в состоянии " + c.state);
            c.state = 2;
            return r.st.consView(c, r.me());
        });
        s.on("GET", V1 + "consultation/{id}/token", r -> {
            User me = r.me();
            Cons c = party(r, true);
            boolean owner = c.consultant_wbp_id == me.wbp_id;
            Store.Call call = Store.find(r.st.d.calls, x -> x.consultation_id.equals(c.id) && !x.state.equals("ended"));
            if (call == null && owner && c.type.equals("private") && c.state == 1) {
                call = new Store.Call();
                call.id = r.st.next(); call.consultation_id = c.id; call.consultant_wbp_id = c.consultant_wbp_id; call.client_wbp_id = c.client_wbp_id;
                r.st.d.calls.add(call);
            }
            JsonObject o = token(r, me, c);
            o.addProperty("role", owner ? "consultant" : "listener");
            if (call != null) o.addProperty("call_id", call.id);
            return o;
        });
        s.on("GET", V1 + "consultation/{id}/info", r -> {
            Cons c = party(r, true);
            Set<Integer> ids = new LinkedHashSet<>(List.of(c.consultant_wbp_id));
            if (c.client_wbp_id != 0) ids.add(c.client_wbp_id);
            ids.addAll(c.tickets);
            JsonArray members = new JsonArray();
            for (int id : ids) if (r.st.user(id) != null) members.add(r.st.profile(r.st.user(id)));
            return Store.obj("members", members);
        });
        s.on("POST", V1 + "consultation/{id}/ticket", r -> {
            User me = r.me();
            Cons c = Store.must(r.st.cons(r.p(0)), "Консультация");
            if (c.type.equals("private") || c.state != 1) throw new Fail(400, "not_joinable", "К консультации нельзя присоединиться");
            if (c.consultant_wbp_id == me.wbp_id) throw new Fail(400, "own_consultation", "Это ваша консультация");
            if (!c.tickets.contains(me.wbp_id)) {
                if (c.members_limit > 0 && c.tickets.size() >= c.members_limit) throw new Fail(400, "members_limit_exceeded", "Мест нет");
                c.tickets.add(me.wbp_id);
            }
            return r.st.consView(c, me);
        });
        s.on("DELETE", V1 + "consultation/{id}", r -> {
            User me = r.me();
            Cons c = Store.must(r.st.cons(r.p(0)), "Консультация");
            if (c.tickets.contains(me.wbp_id)) { c.tickets.remove((Integer) me.wbp_id); return null; }
            party(r, false);
            if (c.state != 1 && c.state != 20) throw new Fail(400, "wrong_state", "Консультация в состоянии " + c.state);
            c.cancelled = true;
            for (Store.Pay p : r.st.d.payments)
                if (p.consultation_id.equals(c.id) && p.state.equals("paid")) r.st.notify(p.payer, "consult_refund", "Возврат", "Консультация отменена, деньги вернутся", me.wbp_id, c.id, null);
            Store.Dialog g = c.dialog_id == null ? null : r.st.dialog(c.dialog_id);
            if (g != null) ChatRoutes.post(r.s, g, me.wbp_id, "consultation_cancel", "Консультация отменена", null, ChatRoutes.cr(r.st, c.id, c.consultant_subject_id, c.begin, c.end, c.amount));
            return null;
        });
        s.on("GET", V1 + "consultation/{id}/shift-available", r -> {
            Cons c = party(r, false);
            return Store.obj("available", (c.state == 1 || c.state == 20) && Store.ms(c.begin) > System.currentTimeMillis());
        });
        s.on("POST", V1 + "consultation/{id}/shift", r -> {
            Cons c = party(r, false);
            if (!((c.state == 1 || c.state == 20) && Store.ms(c.begin) > System.currentTimeMillis())) throw new Fail(400, "shift_not_available", "Перенос недоступен");
            long bg = Store.ms(StubServer.need(r.json(), "begin")), len = Store.ms(c.end) - Store.ms(c.begin);
            if (bg <= System.currentTimeMillis()) throw new Fail(400, "time_in_past", "Время уже прошло");
            r.st.requireFree(c.consultant_wbp_id, bg, bg + len, c.id);
            c.begin = Store.fmt(bg); c.end = Store.fmt(bg + len);
            return r.st.consView(c, r.me());
        });

        // ----- calls -----
        s.on("POST", V1 + "call/{id}/token", r -> {
            User me = r.me();
            Store.Call call = call(r, me);
            if (me.wbp_id == call.client_wbp_id && call.state.equals("ringing")) call.state = "active";
            Cons k = Store.must(Store.find(r.st.d.consultations, c -> c.id.equals(call.consultation_id)), "Консультация");
            JsonObject o = token(r, me, k);
            // the app reads the owner as the consultation's requestor (ConsultationItem.ownerId)
            o.addProperty("is_consultation_owner", me.wbp_id == k.requestor_wbp_id);
            o.addProperty("user_state", me.state);
            return o;
        });
        s.on("GET", V1 + "call/{id}", r -> { User me = r.me(); return callView(r.st, call(r, me), me); });
        s.on("POST", V1 + "call/{id}/end", r -> { call(r, r.me()).state = "ended"; return null; });
        s.on("GET", V1 + "call", r -> {
            User me = r.me();
            return Store.arr(Store.all(r.st.d.calls, c -> c.client_wbp_id == me.wbp_id && c.state.equals("ringing")), c -> callView(r.st, c, me));
        });

        // ----- feedback -----
        s.on("POST", V1 + "feedback", r -> {
            User me = r.me();
            JsonObject b = r.json();
            Store.Fb f = new Store.Fb();
            f.answer_quality = StubServer.num(b, "answer_quality", 0); f.call_quality = StubServer.num(b, "call_quality", 5);
            if (f.answer_quality < 1 || f.answer_quality > 5) throw new Fail(400, "bad_rating", "Оценка от 1 до 5");
            f.id = r.st.next(); f.state = f.answer_quality; f.comment = StubServer.str(b, "comment"); f.client_wbp_id = me.wbp_id; f.created_dt = Store.now();
            String dialogId = StubServer.str(b, "dialog_id");
            if (dialogId != null) {
                Store.Dialog g = Store.must(r.st.dialog(dialogId), "Диалог");
                if (g.client_wbp_id != me.wbp_id) throw new Fail(403, "forbidden", "Оценить может только клиент");
                if (!g.feedback_id.isEmpty()) throw new Fail(400, "feedback_exists", "Отзыв уже оставлен");
                f.dialog_id = g.id; f.consultant_wbp_id = g.consultant_wbp_id; g.feedback_id = f.id;
            } else {
                Cons c = Store.must(Store.find(r.st.d.consultations, x -> x.id.equals(StubServer.str(b, "consultation_id"))), "Консультация");
                if (c.client_wbp_id != me.wbp_id && !c.tickets.contains(me.wbp_id)) throw new Fail(403, "forbidden", "Оценить может только участник");
                if (Store.find(r.st.d.feedbacks, x -> c.id.equals(x.consultation_id) && x.client_wbp_id == me.wbp_id) != null) throw new Fail(400, "feedback_exists", "Отзыв уже оставлен");
                f.consultation_id = c.id; f.consultant_wbp_id = c.consultant_wbp_id;
            }
            r.st.d.feedbacks.add(f);
            r.st.notify(f.consultant_wbp_id, "new_feedback", "Новый отзыв", f.comment == null ? "" : f.comment, me.wbp_id, f.consultation_id.isEmpty() ? null : f.consultation_id, f.id);
            return null;
        });
        s.on("GET", V1 + "feedback", r -> {
            List<Store.Fb> list = r.st.feedbacksOf(r.qi("consultant_wbp_id", -1));
            list.sort(Comparator.comparing((Store.Fb f) -> f.created_dt).reversed());
            return Store.arr(list, r.st::fbView);
        });

        // ----- work schedule -----
        s.on("GET", V1 + "work-schedule", r -> Store.all(r.st.d.schedules, x -> String.valueOf(x.wbp_id).equals(r.q("wbp_id"))));
        s.on("POST", V1 + "work-schedule", r -> {
            User me = r.me();
            JsonObject b = r.json();
            Store.Sched x = new Store.Sched();
            long bg = Store.ms(StubServer.need(b, "begin")), en = Store.ms(StubServer.need(b, "end"));
            if (en <= bg) throw new Fail(400, "bad_interval", "Окончание раньше начала");
            x.id = r.st.next(); x.wbp_id = me.wbp_id; x.type = StubServer.num(b, "type", 0); x.days = StubServer.num(b, "days", 0);
            x.begin = Store.fmt(bg); x.end = Store.fmt(en);
            r.st.d.schedules.add(x);
            return x;
        });
        s.on("DELETE", V1 + "work-schedule/{id}", r -> {
            User me = r.me();
            if (!r.st.d.schedules.removeIf(x -> x.id.equals(r.p(0)) && x.wbp_id == me.wbp_id)) throw new Fail(404, "not_found", "Расписание не найдено");
            return null;
        });

        // ----- payments (billing stand-in) -----
        s.on("GET", V1 + "payment-pub-key", r -> new Raw("text/plain", Base64.getEncoder().encode(r.s.payKeys.getPublic().getEncoded())));
        s.on("GET", V1 + "card", r -> { User me = r.me(); return Store.all(r.st.d.cards, c -> c.wbp_id == me.wbp_id); });
        s.on("DELETE", V1 + "card/{id}", r -> {
            User me = r.me();
            Store.Card c = Store.must(Store.find(r.st.d.cards, x -> x.card_id.equals(r.p(0)) && x.wbp_id == me.wbp_id), "Карта");
            r.st.d.cards.remove(c);
            Store.Card first = Store.find(r.st.d.cards, x -> x.wbp_id == me.wbp_id);
            if (c.def && first != null) first.def = true;
            return null;
        });
        s.on("POST", V1 + "card/{id}/payment", r -> {
            User me = r.me();
            Store.Card card = Store.must(Store.find(r.st.d.cards, x -> x.card_id.equals(r.p(0)) && x.wbp_id == me.wbp_id), "Карта");
            return pay(r, me, card.card_id, null);
        });
        s.on("POST", V1 + "payment", r -> {
            User me = r.me();
            JsonObject b = r.json();
            String pan = decrypt(r.s, StubServer.str(b, "pan")), csc = decrypt(r.s, StubServer.str(b, "csc"));
            int month = StubServer.num(b, "expire_month", 0), year = StubServer.num(b, "expire_year", 0);
            if (pan == null || !pan.matches("\\d{12,19}") || csc == null || !csc.matches("\\d{3,4}")) throw new Fail(400, "card_invalid", "Неверные данные карты");
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            if (month < 1 || month > 12 || year < today.getYear() || year == today.getYear() && month < today.getMonthValue()) throw new Fail(400, "card_expired", "Срок действия карты истёк");
            return pay(r, me, null, "**** " + pan.substring(pan.length() - 4));
        });
        s.on("GET", V1 + "billing/3ds/{id}", r -> {
            Store.Pay p = Store.must(r.st.payment(r.p(0)), "Платёж");
            if (p.state.equals("pending")) {
                p.state = r.s.paid ? "paid" : "failed";
                if (p.state.equals("paid")) paid(r.st, p);
            }
            String url = p.state.equals("paid") ? p.success_url : p.fail_url;
            byte[] page = ("<html><body>Платёж " + p.id + ": " + p.state + "</body></html>").getBytes(StandardCharsets.UTF_8);
            return url == null || url.isEmpty() ? new Raw("text/html; charset=utf-8", page) : new Raw(302, "text/html; charset=utf-8", page, url, List.of());
        });
        s.on("GET", V1 + "finance-report", r -> {
            User me = r.me();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Pay p : r.st.d.payments) {
                Cons c = Store.find(r.st.d.consultations, x -> x.id.equals(p.consultation_id));
                if (!p.state.equals("paid") || c == null) continue;
                if (p.payer == me.wbp_id) {
                    rows.add(row(r, p, c, "payment", "", me));
                    if (c.cancelled) rows.add(row(r, p, c, "refund", "r", me));
                }
                if (p.consultant_wbp_id == me.wbp_id) rows.add(row(r, p, c, "receipt", "i", me));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("create_dt").getAsString()).reversed());
            return Store.arr(rows, o -> o);
        });
        s.on("GET", V1 + "sales-check/{id}", r -> {
            User me = r.me();
            Store.Pay p = Store.must(r.st.payment(r.p(0)), "Платёж");
            if (!p.state.equals("paid") || (p.payer != me.wbp_id && p.consultant_wbp_id != me.wbp_id)) throw new Fail(404, "not_found", "Чек не найден");
            return Store.obj("link", r.s.baseUrl() + V1 + "sales-check/" + p.id + "/receipt");
        });
        s.on("GET", V1 + "sales-check/{id}/receipt", r -> {
            Store.Pay p = Store.must(r.st.payment(r.p(0)), "Платёж");
            return new Raw("text/html; charset=utf-8", ("<html><body>Чек " + p.id + "<br>Сумма: " + p.amount + " ₽<br>" + p.dt + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---------- helpers ----------
    private static String blankToNull(String v) { return v == null || v.isEmpty() ? null : v; }
    /** A list filtered by subcategory names that subject first (the app books and asks about subjects[0]). */
    private static JsonObject subjectFirst(JsonObject consultant, String sub) {
        if (sub == null) return consultant;
        List<JsonElement> subs = new ArrayList<>();
        consultant.getAsJsonArray("subjects").forEach(subs::add);
        subs.sort(Comparator.comparing((JsonElement x) -> !sub.equals(x.getAsJsonObject().get("subcategory_id").getAsString())));
        JsonArray sorted = new JsonArray();
        subs.forEach(sorted::add);
        consultant.add("subjects", sorted);
        return consultant;
    }

    private static double avg(Store st, int wbp) { int n = st.feedbacksOf(wbp).size(); return n == 0 ? 0 : st.ratingSum(wbp) / (double) n; }
    private static int cost(JsonObject b) {
        int cost = StubServer.num(b, "cost", -1);
        if (cost < 0) throw new Fail(400, "bad_cost", "Неверная стоимость");
        return cost;
    }
    private static User consultant(Store st, int wbp) {
        User u = st.user(wbp);
        if (!Store.isConsultant(u)) throw new Fail(404, "not_found", "Консультант не найден");
        return u;
    }
    private static JsonArray subjects(Req r, int wbp) {
        String state = r.q("state");
        return Store.arr(Store.all(r.st.d.subjects, x -> x.consultant_wbp_id == wbp && (state == null || state.equals(String.valueOf(x.state)))), x -> r.st.subjectView(x, r.viewer()));
    }
    private static Subject own(Req r, User me) {
        Subject sj = Store.must(r.st.subject(r.p(0)), "Тема");
        if (sj.consultant_wbp_id != me.wbp_id) throw new Fail(403, "forbidden", "Чужая тема");
        return sj;
    }
    private static Raw doc(Req r, Subject sj) {
        String name = r.q("name");
        if (name == null || !sj.doc_short_names.contains(name)) throw new Fail(404, "not_found", "Документ не найден");
        byte[] b = sj.docs.get(name);
        return new Raw("image/png", b != null ? b : r.st.placeholder("doc/" + sj.id + "/" + name));
    }
    private static boolean party(Cons c, User u) {
        return u != null && (c.consultant_wbp_id == u.wbp_id || c.client_wbp_id == u.wbp_id || c.tickets.contains(u.wbp_id));
    }
    /** The consultation of the path, if the caller takes part (any listener may join a stream when listenerOk). */
    private static Cons party(Req r, boolean listenerOk) {
        User me = r.me();
        Cons c = Store.must(r.st.cons(r.p(0)), "Консультация");
        boolean ok = listenerOk ? party(c, me) || c.type.equals("stream") : c.consultant_wbp_id == me.wbp_id || c.client_wbp_id == me.wbp_id;
        if (!ok) throw new Fail(403, "forbidden", "Вы не участник консультации");
        return c;
    }
    private static JsonObject token(Req r, User me, Cons c) {
        return Store.obj("provider", "agora", "uid", String.valueOf(me.wbp_id), "app_id", "stub-app", "channel_name", "consultation-" + c.id,
                "token", r.s.hex(16), "rtm_token", r.s.hex(16));
    }
    private static Store.Call call(Req r, User me) {
        Store.Call c = Store.must(Store.find(r.st.d.calls, x -> x.id.equals(r.p(0))), "Звонок");
        if (c.client_wbp_id != me.wbp_id && c.consultant_wbp_id != me.wbp_id) throw new Fail(403, "forbidden", "Чужой звонок");
        return c;
    }
    private static JsonObject callView(Store st, Store.Call c, User me) {
        Cons k = Store.find(st.d.consultations, x -> x.id.equals(c.consultation_id));
        JsonArray members = new JsonArray();
        for (int id : new int[]{c.consultant_wbp_id, c.client_wbp_id}) if (st.user(id) != null) members.add(st.profile(st.user(id)));
        return Store.obj("id", c.id, "consultation", st.consView(k, me), "consultant_wbp_id", c.consultant_wbp_id, "consultant_info", st.shortUser(c.consultant_wbp_id),
                "client_wbp_id", c.client_wbp_id, "client_info", st.shortUser(c.client_wbp_id), "is_consultation_owner", k != null && me.wbp_id == k.requestor_wbp_id,
                "user_state", me.state, "members", members);
    }
    private static String decrypt(StubServer s, String b64) {
        if (b64 == null || b64.isEmpty()) return null;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, s.payKeys.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8).trim();
        } catch (Exception e) { return null; }
    }
    /** Opens a pending payment; the app is sent to the 3DS page of the billing stand-in, which ends on success_url or fail_url. */
    private static JsonObject pay(Req r, User me, String cardId, String mask) {
        JsonObject b = r.json();
        Cons c = Store.must(r.st.cons(StubServer.need(b, "consultation_id")), "Консультация");
        if (c.type.equals("private") ? c.client_wbp_id != me.wbp_id || c.state != 20 : c.state != 1 || c.amount == 0 || c.consultant_wbp_id == me.wbp_id)
            throw new Fail(400, "not_payable", "Консультацию нельзя оплатить");
        if (Store.find(r.st.d.payments, p -> p.consultation_id.equals(c.id) && p.payer == me.wbp_id && p.state.equals("paid")) != null)
            throw new Fail(400, "already_paid", "Уже оплачено");
        Store.Pay p = new Store.Pay();
        p.id = r.st.next(); p.consultation_id = c.id; p.payer = me.wbp_id; p.consultant_wbp_id = c.consultant_wbp_id; p.amount = c.amount;
        p.success_url = StubServer.str(b, "success_url"); p.fail_url = StubServer.str(b, "fail_url"); p.card_id = cardId; p.mask = mask; p.dt = Store.now();
        r.st.d.payments.add(p);
        return Store.obj("check_3ds_link", r.s.baseUrl() + V1 + "billing/3ds/" + p.id);
    }
    private static void paid(Store st, Store.Pay p) {
        Cons c = Store.find(st.d.consultations, x -> x.id.equals(p.consultation_id));
        if (c != null && c.type.equals("private") && c.state == 20) c.state = 1;
        if (c != null && !c.type.equals("private") && !c.tickets.contains(p.payer)) c.tickets.add(p.payer);
        if (p.mask != null && Store.find(st.d.cards, x -> x.wbp_id == p.payer && x.card_mask.equals(p.mask)) == null) {
            Store.Card card = new Store.Card();
            card.card_id = st.next(); card.card_mask = p.mask; card.wbp_id = p.payer;
            card.def = Store.find(st.d.cards, x -> x.wbp_id == p.payer) == null;
            st.d.cards.add(card);
        }
    }
    private static JsonObject row(Req r, Store.Pay p, Cons c, String type, String suffix, User me) {
        return Store.obj("id", p.id + suffix, "create_dt", p.dt, "type", type, "amount", p.amount, "consultation", r.st.consView(c, me), "payment_id", p.id);
    }
}

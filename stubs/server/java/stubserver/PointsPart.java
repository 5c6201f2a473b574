/*
 * Part of the stand-in backend server (see StubServer): points and events. My points, its details and tasks
 * (Event/integralCenter|integralDetail|integralMission), the older points centre (Member/integralCenter), the
 * points rules article, daily sign-in (Event/signShow|signIn), the activity centre and an event's page with its
 * members' posts and likes (EventShare/*), the big-wheel event page (MayDayActivity), the invite page a points task
 * opens, and the collect-card draw after a paid order (collectCard).
 *
 * Tables: users.integral (the points); integral_log {id, m_id, title, integral, symbol "1" earned / "0" spent,
 * m_r_id (the wash programme, old screens), create_time}; sign_rules {total, hits, points, gift_points};
 * signins {m_id, date "yyyy-MM-dd"} (also read by AccountPart's user centre); integral_missions {mission "1" wash,
 * "2" recharge, "3" invite, title, next}; integral_mall {open, title, url} (none: the mall is closed); events
 * {events_id, title, img_id, start, end, nickname, head_pic, desc_img}; event_shares {share_id, events_id, m_id,
 * nickname, head_pic, desc, photo_id, share_like, share_dislike}; event_likes {share_id, m_id, kind} (written);
 * wheel_prizes {name, page}; collect_cards {card_id, text, img, look, look_position, look_title, look_url};
 * orders (WashPart's: pay_status "1" paid, status "2" cancelled, ..., integral; collect "1" = the order earns a
 * card; Order/findStatus, WashPart's path, tells whether it is open); card_draws {m_id, order_sn, card_id} (written).
 * The draw is answered on the campus-card part's member/get_card_info when the request names an order_sn.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PointsPart implements StubServer.Part {
    /** Rows per page of the points details and of an event's posts (the app sends only the page). */
    static final int PAGE = 10;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // MyIntegralPresenter: m_id, tk -> data{integral, mall_open, mall_url, mall_title}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> malls = store.rows("integral_mall");
            JsonObject mall = malls.isEmpty() ? null : malls.get(0);
            JsonObject d = new JsonObject();
            d.addProperty("integral", points(user));
            d.addProperty("mall_open", "1".equals(Store.text(mall, "open")) ? "1" : "0");
            d.addProperty("mall_url", Store.text(mall, "url"));
            d.addProperty("mall_title", Store.text(mall, "title"));
            return StubServer.Json.ok(d);
        }, "Event/integralCenter");

        // MyIntegralDetailPresenter: m_id, tk, type ("1" earned, "2" spent), p -> data{integral_list}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String type = req.get("type");
            if (!type.equals("1") && !type.equals("2")) return StubServer.Json.fail("明细类型错误");
            JsonObject d = new JsonObject();
            d.add("integral_list", logPage(store, user, type.equals("1") ? "1" : "0", req.getInt("p", 1)));
            return StubServer.Json.ok(d);
        }, "Event/integralDetail");

        // IntegralCenterPresenter (older points centre): m_id, tk, p -> data{integral, integral_list} of both kinds
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject d = new JsonObject();
            d.addProperty("integral", points(user));
            d.add("integral_list", logPage(store, user, null, req.getInt("p", 1)));
            return StubServer.Json.ok(d);
        }, "Member/integralCenter");

        // MyIntegralTaskPresenter: m_id, tk -> data{todays (points earned today), list[{mission, title, next}]}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String today = day(new Date());
            int todays = 0;
            for (JsonObject row : store.where("integral_log", "m_id", Store.text(user, "m_id"))) {
                if ("1".equals(Store.text(row, "symbol")) && Store.text(row, "create_time").startsWith(today)) {
                    todays += number(Store.text(row, "integral"));
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : store.rows("integral_missions")) list.add(Store.copy(m, "mission", "title", "next"));
            JsonObject d = new JsonObject();
            d.addProperty("todays", String.valueOf(todays));
            d.add("list", list);
            return StubServer.Json.ok(d);
        }, "Event/integralMission");

        // WebPresenter.integralSpecification and the earlier version's Article/integralSpecification: no fields ->
        // data{title, content, content2}: the points article (articles {name "integralSpecification"}), then the
        // rules in force
        server.on(req -> {
            JsonObject rule = signRule(store);
            JsonObject article = store.find("articles", "name", "integralSpecification");
            StringBuilder html = new StringBuilder("<h3>积分说明</h3>" + Store.text(article, "content") + "<p>每日签到可得" + Store.text(rule, "points")
                    + "积分，连续签到" + Store.text(rule, "total") + "天为一个周期，第" + String.join("、", hits(rule))
                    + "天另得" + Store.text(rule, "gift_points") + "积分。</p><ul>");
            for (JsonObject m : store.rows("integral_missions")) html.append("<li>").append(Store.text(m, "title")).append("</li>");
            JsonObject d = new JsonObject();
            d.addProperty("title", "积分说明");
            d.addProperty("content", html.append("</ul>").toString());
            d.addProperty("content2", "");
            return StubServer.Json.ok(d);
        }, "Article/integralSpecification");

        // PersonalSignPresenter.postSignShow: m_id, tk -> data{total, curr (day of the cycle reached), hits}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject rule = signRule(store);
            JsonObject d = new JsonObject();
            d.addProperty("total", Store.text(rule, "total"));
            d.addProperty("curr", String.valueOf(cycleDay(store, user, number(Store.text(rule, "total")))));
            d.add("hits", rule.get("hits"));
            return StubServer.Json.ok(d);
        }, "Event/signShow");

        // PersonalSignPresenter.PostsignIn: m_id, tk -> once a day; points, more on the cycle's gift days
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String today = day(new Date());
            for (JsonObject s : store.where("signins", "m_id", Store.text(user, "m_id"))) {
                if (today.equals(Store.text(s, "date"))) return StubServer.Json.fail("今天已经签到过了，明天再来吧");
            }
            JsonObject row = new JsonObject();
            row.addProperty("m_id", Store.text(user, "m_id"));
            row.addProperty("date", today);
            store.table("signins").add(row);
            JsonObject rule = signRule(store);
            int cycleDay = cycleDay(store, user, number(Store.text(rule, "total")));
            int got = number(Store.text(rule, "points"));
            if (hits(rule).contains(String.valueOf(cycleDay))) got += number(Store.text(rule, "gift_points"));
            award(store, user, "每日签到", got);
            return StubServer.Json.ok(new JsonObject(), "签到成功，获得" + got + "积分");
        }, "Event/signIn");

        // ActivityListPresenter: m_id, tk -> data{list[{events_id, title, status "1" not started / "2" running / "3" ended, img_id}]}
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String today = day(new Date());
            JsonArray list = new JsonArray();
            for (JsonObject e : store.rows("events")) {
                JsonObject o = Store.copy(e, "events_id", "title", "img_id");
                String status = today.compareTo(Store.text(e, "start")) < 0 ? "1" : today.compareTo(Store.text(e, "end")) > 0 ? "3" : "2";
                o.addProperty("status", status);
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StubServer.Json.ok(d);
        }, "EventShare/events");

        // HdParticularsPresenter.eventsIntroduction: m_id, events_id -> data{nickname, head_pic, desc_img}
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject e = store.find("events", "events_id", req.get("events_id"));
            if (e == null) return StubServer.Json.fail("活动不存在");
            return StubServer.Json.ok(Store.copy(e, "nickname", "head_pic", "desc_img"));
        }, "EventShare/eventsIntroduction");

        // HdParticularsPresenter.eventsShare: events_id, m_id, panking ("0" newest, "1" most liked), p -> data{list}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            if (store.find("events", "events_id", req.get("events_id")) == null) return StubServer.Json.fail("活动不存在");
            List<JsonObject> shares = store.where("event_shares", "events_id", req.get("events_id"));
            Comparator<JsonObject> newest = Comparator.comparingInt(s -> -number(Store.text(s, "share_id")));
            shares.sort("1".equals(req.get("panking"))
                    ? Comparator.<JsonObject>comparingInt(s -> -number(Store.text(s, "share_like"))).thenComparing(newest) : newest);
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.page(shares, req.getInt("p", 1), PAGE)) {
                JsonObject o = Store.copy(s, "share_id", "nickname", "head_pic", "desc", "photo_id", "share_like", "share_dislike");
                o.addProperty("like_type", liked(store, s, user, "like") ? "1" : "0");
                o.addProperty("dislike_type", liked(store, s, user, "dislike") ? "1" : "0");
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StubServer.Json.ok(d);
        }, "EventShare/eventsShare");

        // HdParticularsPresenter.giveLike / givedislike: m_id, share_id, share_like "1" or share_dislike "1"; once each
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject share = store.find("event_shares", "share_id", req.get("share_id"));
            if (share == null) return StubServer.Json.fail("该作品不存在");
            String kind = "1".equals(req.get("share_like")) ? "like" : "1".equals(req.get("share_dislike")) ? "dislike" : null;
            if (kind == null) return StubServer.Json.fail("操作类型错误");
            if (liked(store, share, user, kind)) return StubServer.Json.fail(kind.equals("like") ? "您已经赞过了" : "您已经踩过了");
            JsonObject row = new JsonObject();
            row.addProperty("share_id", Store.text(share, "share_id"));
            row.addProperty("m_id", Store.text(user, "m_id"));
            row.addProperty("kind", kind);
            store.table("event_likes").add(row);
            String count = "share_" + kind;
            share.addProperty(count, number(Store.text(share, count)) + 1);
            return StubServer.Json.ok(null, kind.equals("like") ? "点赞成功" : "已踩");
        }, "EventShare/giveLike");

        // The big-wheel event page of MayDayActivity: each prize's button opens its page in the app through the
        // 'vitamio' bridge ("1" red packets, "2" coupons, "3" wallet; empty: the home screen).
        server.on(req -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>幸运大转盘</title></head><body>"
                    + "<h1>幸运大转盘</h1><ul>");
            for (JsonObject prize : store.rows("wheel_prizes")) {
                html.append("<li>").append(Store.text(prize, "name")).append(" <button onclick=\"vitamio.openSpecifiedPage('")
                        .append(Store.text(prize, "page")).append("')\">去查看</button></li>");
            }
            return html.append("</ul><button onclick=\"vitamio.openSpecifiedPage('')\">返回首页</button></body></html>").toString();
        }, "Home/BigWheel/index");

        // The invite page a points task opens in AllH5Activity: next + "/mop/" + base64 of the inviting member's id.
        server.on(req -> {
            int at = req.path.indexOf("/mop/");
            String mid;
            try {
                mid = at < 0 ? "" : new String(Base64.getDecoder().decode(req.path.substring(at + 5)), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                mid = "";
            }
            JsonObject user = store.find("users", "m_id", mid);
            if (user == null) return "<html><body><p>邀请链接无效</p></body></html>";
            return "<html><head><meta charset=\"utf-8\"><title>邀请好友</title></head><body><h1>邀请好友</h1><p>"
                    + Store.text(user, "nickname") + " 邀请你一起用校园洗衣，邀请码 " + Store.text(user, "m_id") + "</p></body></html>";
        }, "h5/invite/*");
    }

    // ---- points ----

    static String points(JsonObject user) {
        String p = Store.text(user, "integral");
        return p.isEmpty() ? "0" : p;
    }

    /** Adds (or with a negative amount takes) points and writes the entry to the user's points history. */
    public static void award(Store store, JsonObject user, String title, int amount) {
        user.addProperty("integral", String.valueOf(number(points(user)) + amount));
        JsonObject row = new JsonObject();
        row.addProperty("m_id", Store.text(user, "m_id"));
        row.addProperty("title", title);
        row.addProperty("integral", String.valueOf(Math.abs(amount)));
        row.addProperty("symbol", amount >= 0 ? "1" : "0");
        row.addProperty("m_r_id", "");
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.insert("integral_log", row);
    }

    /** One page of the user's points history, newest first; symbol null = both kinds. */
    private static JsonArray logPage(Store store, JsonObject user, String symbol, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("integral_log", "m_id", Store.text(user, "m_id"))) {
            if (symbol == null || symbol.equals(Store.text(row, "symbol"))) rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "create_time"))
                .thenComparingInt(r -> number(Store.text(r, "id"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : Store.page(rows, page, PAGE)) {
            JsonObject o = Store.copy(row, "integral", "symbol", "m_r_id", "create_time");
            o.addProperty("recharge_title", Store.text(row, "title"));
            list.add(o);
        }
        return list;
    }

    // ---- sign-in ----

    private static JsonObject signRule(Store store) {
        List<JsonObject> rules = store.rows("sign_rules");
        return rules.isEmpty() ? new JsonObject() : rules.get(0);
    }

    private static List<String> hits(JsonObject rule) {
        List<String> out = new ArrayList<>();
        if (rule.has("hits")) for (JsonElement e : rule.getAsJsonArray("hits")) out.add(e.getAsString());
        return out;
    }

    /**
     * The day of the sign-in cycle reached: the run of days signed without a gap up to today (or up to yesterday
     * when today is not signed yet), counted in cycles of the given length; 0 when the run is broken.
     */
    private static int cycleDay(Store store, JsonObject user, int total) {
        List<String> dates = new ArrayList<>();
        for (JsonObject s : store.where("signins", "m_id", Store.text(user, "m_id"))) dates.add(Store.text(s, "date"));
        Calendar c = Calendar.getInstance();
        if (!dates.contains(day(c.getTime()))) c.add(Calendar.DAY_OF_MONTH, -1);
        int run = 0;
        while (dates.contains(day(c.getTime()))) {
            run++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return run == 0 || total <= 0 ? run : (run - 1) % total + 1;
    }

    // ---- events ----

    private static boolean liked(Store store, JsonObject share, JsonObject user, String kind) {
        for (JsonObject l : store.where("event_likes", "share_id", Store.text(share, "share_id"))) {
            if (Store.text(l, "m_id").equals(Store.text(user, "m_id")) && kind.equals(Store.text(l, "kind"))) return true;
        }
        return false;
    }

    // ---- collect cards ----

    /** Whether a paid order earns a card that is not drawn yet. */
    static boolean cardOpen(Store store, JsonObject order) {
        return "1".equals(Store.text(order, "pay_status")) && !"2".equals(Store.text(order, "status"))
                && "1".equals(Store.text(order, "collect"))
                && store.find("card_draws", "order_sn", Store.text(order, "order_sn")) == null;
    }

    /** The draw of member/get_card_info for an order: the member's next card in turn, once per order. */
    public static JsonObject collectCard(Store store, Req req) {
        JsonObject user = store.member(req);
        if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
        JsonObject order = store.find("orders", "order_sn", req.get("order_sn"));
        if (order == null || !Store.text(order, "m_id").equals(Store.text(user, "m_id"))) return StubServer.Json.fail("订单不存在");
        if (!cardOpen(store, order)) return StubServer.Json.fail("该订单没有集卡机会");
        List<JsonObject> cards = store.rows("collect_cards");
        if (cards.isEmpty()) return StubServer.Json.fail("集卡活动已结束");
        JsonObject card = cards.get(store.where("card_draws", "m_id", Store.text(user, "m_id")).size() % cards.size());
        JsonObject draw = new JsonObject();
        draw.addProperty("m_id", Store.text(user, "m_id"));
        draw.addProperty("order_sn", Store.text(order, "order_sn"));
        draw.addProperty("card_id", Store.text(card, "card_id"));
        store.table("card_draws").add(draw);
        JsonObject list = Store.copy(card, "text", "img", "look", "look_position", "look_title", "look_url");
        list.addProperty("reverse", "1");
        JsonObject d = new JsonObject();
        d.add("list", list);
        return StubServer.Json.ok(d);
    }

    // ---- small helpers ----

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

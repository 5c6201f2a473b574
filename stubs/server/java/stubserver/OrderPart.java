/*
 * Part of the stand-in backend server (see StubServer): wash orders and after-sales. The orders tab (vc_wddd:
 * api/order/iotOrderList), problem reports on an order (vc_ddwtfk: api/order/getFaultList, createWorkOrder), the
 * order list and detail (OrderListActivity, OrderDetailActivity: ApiOrder/orderList, orderDetail, commOrder,
 * Machine/faultRestartNew, RedShare/shareAct), event prizes (EventShare/winnersReceive) and customer service
 * (MyCustomerServiceActivity, FaultInfoActivity, NetTroubleSubmitActivity: ApiHelp/faultList, faultInfo,
 * solveProblem, Event/getRobot, Trouble/GetRepairUrl, trouble/index, submit) with the pages these open.
 *
 * Table orders, shared with the wash part (WashPart writes the orders of its payments; its fields are kept): read here
 * {order_sn, m_id, goods_id, goods_name, school_name, recharge_title, worktime (min), pay_name, order_price, integral,
 * pay_status ("1" paid), status ("2" cancelled), create_time "yyyy-MM-dd HH:mm:ss", reservation_time} and, when there,
 * number (the machine's QR number, else from machines by goods_id), end_time (when the wash ends; else start +
 * worktime), fault ("1" stopped by a fault: restart needed), restarted_at, is_comm ("2" commented), star, cont,
 * red_packet ("1" a red packet to receive by sharing the order, "2" received), red_money. An order is unpaid, washing
 * (paid, before its end or stopped by a fault), finished or cancelled.
 * Table troubles {id, m_id, faults, content, create_time} (written by trouble/submit).
 * Table work_orders {id, order_sn, m_id, faults (titles joined by "、"), case, photos [urls], status ("10" waiting,
 * "20" in hand, "30" done), create_time}. Tables order_faults {id, title}, help_faults {f_a_id, title, content,
 * solved, unsolved}, event_winners {events_id, m_id, prize, received}. A received red packet is added to red_packets
 * {id, m_id, money, is_user "1", end_time, order_sn}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class OrderPart implements StubServer.Part {
    /** Rows per page when the screen names no size (vc_wddd sends pagelen "", OrderListActivity none). */
    static final int PAGE = 10;
    private static final String[] STATES = {"待支付", "洗衣中", "已完成", "已取消"};
    private static final int[][] STATE_COLORS = {{255, 152, 0}, {86, 167, 252}, {76, 175, 80}, {153, 153, 153}};
    /** An unpaid order expires after this time. */
    private static final long EXPIRE = 30 * 60 * 1000L;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // vc_wddd: m_id, type ("1" in progress, "2" after-sales, "0" all), page, pagelen, tk, source -> data[order]
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String type = req.get("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store, Store.text(user, "m_id"))) {
                boolean take = type.equals("1") ? state(o) == 1
                        : type.equals("2") ? workOrder(store, o) != null : type.equals("0");
                if (take) rows.add(iotRow(store, o));
            }
            int size = req.getInt("pagelen", PAGE);
            return StubServer.Json.ok(Store.page(rows, req.getInt("page", 1), size > 0 ? size : PAGE));
        }, "api/order/iotOrderList");

        // vc_ddwtfk: m_id, tk, source -> data[{id, title}]
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            return StubServer.Json.ok(store.rows("order_faults"));
        }, "api/order/getFaultList");

        // vc_ddwtfk (multipart): m_id, order_sn, case, faults[] (ids, repeated), photos[] (files, repeated)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject order = store.find("orders", "order_sn", req.get("order_sn"));
            if (order == null || !Store.text(order, "m_id").equals(Store.text(user, "m_id"))) {
                return StubServer.Json.fail("订单不存在");
            }
            List<String> titles = new ArrayList<>();
            for (String id : req.values("faults[]")) {
                JsonObject fault = store.find("order_faults", "id", id);
                if (fault == null) return StubServer.Json.fail("问题类型有误");
                titles.add(Store.text(fault, "title"));
            }
            if (titles.isEmpty()) return StubServer.Json.fail("请选择问题类型");
            if (req.get("case").trim().isEmpty()) return StubServer.Json.fail("请输入补充说明");
            JsonObject open = workOrder(store, order);
            if (open != null && !Store.text(open, "status").equals("30")) {
                return StubServer.Json.fail("该订单已有工单在处理中，请耐心等待");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(store.nextId("work_orders")));
            row.addProperty("order_sn", Store.text(order, "order_sn"));
            row.addProperty("m_id", Store.text(user, "m_id"));
            row.addProperty("faults", String.join("、", titles));
            row.addProperty("case", req.get("case").trim());
            JsonArray photos = new JsonArray();
            for (byte[] photo : req.fileList("photos[]")) {
                String path = "uploads/workorder/" + Store.text(row, "id") + "_" + (photos.size() + 1) + ".jpg";
                store.putFile(path, photo);
                photos.add(req.origin + "/" + path);
            }
            row.add("photos", photos);
            row.addProperty("status", "10");
            row.addProperty("create_time", Store.now("yyyy-MM-dd HH:mm:ss"));
            store.insert("work_orders", row);
            return StubServer.Json.ok(null, "提交成功，客服会尽快处理");
        }, "api/order/createWorkOrder");

        // OrderListActivity: m_id, p, tk, source -> data{order[{order_sn, my_num, recharge_title, order_price, create_time}]}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store, Store.text(user, "m_id"))) {
                JsonObject r = Store.copy(o, "order_sn", "recharge_title", "order_price");
                r.addProperty("my_num", needRestart(o) ? "1" : "0");
                r.addProperty("create_time", Store.text(o, "create_time"));
                rows.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("order", Store.GSON.toJsonTree(Store.page(rows, req.getInt("p", 1), PAGE)));
            return StubServer.Json.ok(data);
        }, "ApiOrder/orderList");

        // OrderDetailActivity: m_id, order_sn, tk, source -> NewOrderDetailBean.DataBean
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject order = own(store, user, req.get("order_sn"));
            if (order == null) return StubServer.Json.fail("订单不存在");
            return StubServer.Json.ok(detail(store, req, user, order));
        }, "ApiOrder/orderDetail");

        // OrderDetailActivity's comment dialog: m_id, order_sn, star, cont, tk, source
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject order = own(store, user, req.get("order_sn"));
            if (order == null) return StubServer.Json.fail("订单不存在");
            if (state(order) != 2) return StubServer.Json.fail("订单完成后才能评价");
            if (Store.text(order, "is_comm").equals("2")) return StubServer.Json.fail("该订单已评价");
            int star = req.getInt("star", 0);
            if (star < 1 || star > 5) return StubServer.Json.fail("请选择评分");
            order.addProperty("is_comm", "2");
            order.addProperty("star", String.valueOf(star));
            order.addProperty("cont", req.get("cont").trim());
            return StubServer.Json.ok(null, "评价成功");
        }, "ApiOrder/commOrder");

        // OrderDetailActivity's "故障重启": order_sn only
        server.on(req -> {
            JsonObject order = store.find("orders", "order_sn", req.get("order_sn"));
            if (order == null) return StubServer.Json.fail("订单不存在");
            if (!needRestart(order)) return StubServer.Json.fail("该订单无需故障重启");
            order.addProperty("fault", "0");
            order.addProperty("restarted_at", Store.now("yyyy-MM-dd HH:mm:ss"));
            return StubServer.Json.ok(null, "故障重启成功，洗衣机已重新启动");
        }, "Machine/faultRestartNew");

        // OrderDetailActivity after sharing the order's red packet: m_id, period, type, order_sn, tk, source
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject order = own(store, user, req.get("order_sn"));
            if (order == null) return StubServer.Json.fail("订单不存在");
            if (!Store.text(order, "red_packet").equals("1")) return StubServer.Json.fail("该订单没有可领取的红包");
            JsonObject red = new JsonObject();
            red.addProperty("m_id", Store.text(user, "m_id"));
            red.addProperty("money", Store.text(order, "red_money"));
            red.addProperty("is_user", "1");
            red.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * DAY)));
            red.addProperty("order_sn", Store.text(order, "order_sn"));
            store.insert("red_packets", red);
            order.addProperty("red_packet", "2");
            return StubServer.Json.ok(null, "红包" + Store.text(order, "red_money") + "元已放入您的账户");
        }, "RedShare/shareAct");

        // The red packet page shared from an order (red_url).
        server.on(req -> {
            JsonObject order = store.find("orders", "order_sn", req.path.substring(req.path.lastIndexOf('/') + 1));
            if (order == null) return "<html><body><p>红包已失效</p></body></html>";
            return page("洗衣红包", "<p>好友分享给你一个洗衣红包，最高" + Store.text(order, "red_money") + "元。</p>");
        }, "h5/redpacket/*");

        // GetawardPresenter.winnersReceive: m_id, events_id, tk, source
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject prize = null;
            for (JsonObject w : store.where("event_winners", "events_id", req.get("events_id"))) {
                if (Store.text(w, "m_id").equals(Store.text(user, "m_id"))) prize = w;
            }
            if (prize == null) return StubServer.Json.fail("您没有可领取的奖品");
            if (Store.text(prize, "received").equals("1")) return StubServer.Json.fail("奖品已领取");
            prize.addProperty("received", "1");
            return StubServer.Json.ok(null, "领取成功：" + Store.text(prize, "prize"));
        }, "EventShare/winnersReceive");

        // MyCustomerServiceActivity: [title] -> data{list[{f_a_id, title}]}
        server.on(req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : store.rows("help_faults")) {
                if (Store.text(f, "title").contains(req.get("title").trim())) list.add(Store.copy(f, "f_a_id", "title"));
            }
            JsonObject data = new JsonObject();
            data.add("list", Store.GSON.toJsonTree(list));
            return StubServer.Json.ok(data);
        }, "ApiHelp/faultList");

        // FaultInfoActivity: f_a_id -> data{f_a_id, title, content}
        server.on(req -> {
            JsonObject f = store.find("help_faults", "f_a_id", req.get("f_a_id"));
            if (f == null) return StubServer.Json.fail("问题不存在");
            return StubServer.Json.ok(Store.copy(f, "f_a_id", "title", "content"));
        }, "ApiHelp/faultInfo");

        // FaultInfoActivity: f_a_id, number ("1" solved, "2" not solved) -> counted
        server.on(req -> {
            JsonObject f = store.find("help_faults", "f_a_id", req.get("f_a_id"));
            if (f == null) return StubServer.Json.fail("问题不存在");
            String field = req.get("number").equals("1") ? "solved" : req.get("number").equals("2") ? "unsolved" : null;
            if (field == null) return StubServer.Json.fail("参数错误");
            f.addProperty(field, f.get(field).getAsInt() + 1);
            return StubServer.Json.ok(null, "感谢您的反馈");
        }, "ApiHelp/solveProblem");

        // NetTroubleSubmitActivity (customer service's fault report; also the machine page's TroubleSubmitActivity):
        // m_id, tk, source -> data{faults[{descr}], merchant (the school of the user's machine or last order)}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> faults = new ArrayList<>();
            for (JsonObject f : store.rows("order_faults")) {
                JsonObject d = new JsonObject();
                d.addProperty("descr", Store.text(f, "title"));
                faults.add(d);
            }
            JsonObject data = new JsonObject();
            data.add("faults", Store.GSON.toJsonTree(faults));
            JsonObject machine = store.find("machines", "goods_id", Store.text(user, "goods_id"));
            String merchant = Store.text(store.find("schools", "school_id", Store.text(machine, "school_id")), "school_name");
            List<JsonObject> mine = orders(store, Store.text(user, "m_id"));
            data.addProperty("merchant", merchant.isEmpty() && !mine.isEmpty() ? Store.text(mine.get(0), "school_name") : merchant);
            return StubServer.Json.ok(data);
        }, "trouble/index");

        // The fault report: m_id, tk, source, faults (the ticked words joined by ","), content -> stored in troubles
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            if (req.get("faults").trim().isEmpty()) return StubServer.Json.fail("请选择故障类型");
            JsonObject row = new JsonObject();
            row.addProperty("m_id", Store.text(user, "m_id"));
            row.addProperty("faults", req.get("faults").trim());
            row.addProperty("content", req.get("content").trim());
            row.addProperty("create_time", Store.now("yyyy-MM-dd HH:mm:ss"));
            store.insert("troubles", row);
            return StubServer.Json.ok(null, "提交成功");
        }, "trouble/submit");

        // MyCustomerServiceActivity "联系我们": m_id, tk, source -> data{surl, title}; the screen adds "/mop/<base64 m_id>"
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject data = new JsonObject();
            data.addProperty("surl", req.origin + "/h5/robot");
            data.addProperty("title", "智能客服");
            return StubServer.Json.ok(data);
        }, "Event/getRobot");

        // The robot page: greets the user and answers with the help topics.
        server.on(req -> {
            JsonObject user = store.find("users", "m_id", base64(req.path.substring(req.path.lastIndexOf('/') + 1)));
            StringBuilder body = new StringBuilder("<p>" + Store.html(Store.text(user, "nickname")) + "您好，我是智能客服，猜你想问：</p><ul>");
            for (JsonObject f : store.rows("help_faults")) {
                body.append("<li>").append(Store.html(Store.text(f, "title"))).append(Store.text(f, "content")).append("</li>");
            }
            return page("智能客服", body + "</ul>");
        }, "h5/robot/*");

        // MyCustomerServiceActivity "维修进度": m_id, tk, source -> data{repair_url}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject data = new JsonObject();
            data.addProperty("repair_url", req.origin + "/h5/repair/" + Store.text(user, "m_id"));
            return StubServer.Json.ok(data);
        }, "Trouble/GetRepairUrl");

        // The repair progress page: the user's work orders and fault reports.
        server.on(req -> {
            String mid = req.key.substring(req.key.lastIndexOf('/') + 1);
            StringBuilder body = new StringBuilder("<ul>");
            for (JsonObject w : store.where("work_orders", "m_id", mid)) {
                body.append("<li>").append(Store.html(workOrderText(w))).append("</li>");
            }
            for (JsonObject t : store.where("troubles", "m_id", mid)) {
                body.append("<li>").append(Store.html(Store.text(t, "create_time") + " 故障反馈：" + Store.text(t, "faults") + "，"
                        + Store.text(t, "content"))).append("</li>");
            }
            return page("维修进度", body.length() > 4 ? body + "</ul>" : "<p>暂无维修记录</p>");
        }, "h5/repair/*");
    }

    /** The user's orders, newest first. */
    static List<JsonObject> orders(Store store, String mid) {
        List<JsonObject> rows = store.where("orders", "m_id", mid);
        rows.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "create_time")).reversed());
        return rows;
    }

    private static JsonObject own(Store store, JsonObject user, String orderSn) {
        JsonObject order = store.find("orders", "order_sn", orderSn);
        return order != null && Store.text(order, "m_id").equals(Store.text(user, "m_id")) ? order : null;
    }

    /** The order's latest work order, or null. */
    static JsonObject workOrder(Store store, JsonObject order) {
        List<JsonObject> rows = store.where("work_orders", "order_sn", Store.text(order, "order_sn"));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    static boolean needRestart(JsonObject order) {
        return Store.text(order, "fault").equals("1") && Store.text(order, "pay_status").equals("1")
                && !Store.text(order, "status").equals("2");
    }

    /** 0 unpaid, 1 washing (or stopped by a fault), 2 finished, 3 cancelled. */
    static int state(JsonObject order) {
        if (Store.text(order, "status").equals("2")) return 3;
        if (!Store.text(order, "pay_status").equals("1")) return 0;
        return needRestart(order) || System.currentTimeMillis() < end(order) ? 1 : 2;
    }

    /** When the wash ends: end_time, else its (re)start plus the programme's minutes. */
    private static long end(JsonObject order) {
        String start = Store.text(order, "restarted_at");
        if (start.isEmpty()) start = Store.text(order, "reservation_time");
        if (start.isEmpty()) start = Store.text(order, "create_time");
        String worktime = Store.text(order, "worktime");
        long minutes = worktime.isEmpty() ? 0 : Long.parseLong(worktime);
        long end = time(start);
        return Store.text(order, "end_time").isEmpty() ? end + minutes * 60 * 1000 : time(Store.text(order, "end_time"));
    }

    private static long time(String text) {
        for (String format : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(format).parse(text).getTime();
            } catch (java.text.ParseException e) {
                // try the next format
            }
        }
        return 0;
    }

    private static boolean expired(JsonObject order) {
        return state(order) == 0 && System.currentTimeMillis() - time(Store.text(order, "create_time")) > EXPIRE;
    }

    /** The machine's QR number: the order's, else its machine's. */
    private static String number(Store store, JsonObject order) {
        String number = Store.text(order, "number");
        return number.isEmpty() ? Store.text(store.find("machines", "goods_id", Store.text(order, "goods_id")), "number") : number;
    }

    /** One row of the orders tab (vc_wddd_cell). */
    private static JsonObject iotRow(Store store, JsonObject o) {
        JsonObject r = Store.copy(o, "order_sn", "goods_name", "recharge_title", "worktime", "order_price");
        r.addProperty("created_at", Store.text(o, "create_time"));
        r.addProperty("ercode", number(store, o));
        int state = state(o);
        JsonArray iot = new JsonArray();
        String created = Store.text(o, "create_time");
        iot.add(event(created, "订单已创建"));
        if (state == 1 || state == 2) iot.add(event(created, "支付成功，洗衣机已启动"));
        if (needRestart(o)) iot.add(event("", "设备故障，洗衣已中断，可在订单详情中故障重启"));
        if (!Store.text(o, "restarted_at").isEmpty()) iot.add(event(Store.text(o, "restarted_at"), "故障重启，洗衣机已重新启动"));
        if (state == 2) iot.add(event("", "洗衣完成"));
        if (state == 3) iot.add(event("", "订单已取消"));
        r.add("iot", iot);
        JsonObject work = workOrder(store, o);
        r.addProperty("is_has_work_order", work == null ? 0 : 1);
        JsonArray works = new JsonArray();
        if (work != null) {
            r.addProperty("work_order_status", Integer.parseInt(Store.text(work, "status")));
            JsonObject w = new JsonObject();
            w.addProperty("workOrderStr", workOrderText(work));
            works.add(w);
        }
        r.add("workorder", works);
        r.addProperty("running", state == 1 && !needRestart(o) ? 1 : 0);
        JsonObject colors = new JsonObject();
        colors.add("top", title(needRestart(o) ? "故障中断" : expired(o) ? "已过期" : STATES[state],
                needRestart(o) ? new int[]{244, 67, 54} : STATE_COLORS[state]));
        colors.add("bottom", work == null ? title("订单进度", new int[]{102, 102, 102})
                : title("售后" + statusText(work), new int[]{244, 67, 54}));
        r.add("titleColorDesc", colors);
        return r;
    }

    /** The order detail (NewOrderDetailBean.DataBean). */
    private static JsonObject detail(Store store, Req req, JsonObject user, JsonObject o) {
        JsonObject d = Store.copy(o, "order_sn", "order_price", "star", "cont");
        d.addProperty("pay_type", Store.text(o, "pay_name"));
        d.addProperty("m_phone", Store.text(user, "account"));
        String school = Store.text(o, "school_name");
        if (school.isEmpty()) {
            JsonObject machine = store.find("machines", "goods_id", Store.text(o, "goods_id"));
            school = Store.text(store.find("schools", "school_id", Store.text(machine, "school_id")), "school_name");
        }
        d.addProperty("school", school);
        d.addProperty("worktype", Store.text(o, "recharge_title"));
        d.addProperty("worktime", Store.text(o, "worktime") + "分钟");
        d.addProperty("integral", Store.text(o, "integral").isEmpty() ? "0" : Store.text(o, "integral"));
        d.addProperty("create_time", Store.text(o, "create_time"));
        int state = state(o);
        String isComm = Store.text(o, "is_comm");
        d.addProperty("need_comm", state == 2 ? "1" : "0");
        d.addProperty("is_comm", isComm.equals("2") ? "2" : "1");
        d.addProperty("need_restart", needRestart(o) ? "1" : "0");
        d.addProperty("is_cancel", state == 3 ? "1" : "0");
        d.addProperty("need_expire", expired(o) ? "1" : "0");
        d.addProperty("red_packet", Store.text(o, "red_packet").equals("1") ? "1" : "0");
        d.addProperty("red_url", req.origin + "/h5/redpacket/" + Store.text(o, "order_sn"));
        d.addProperty("title", "送你一个洗衣红包");
        d.addProperty("red_desc", "分享订单红包，好友也能领");
        d.addProperty("img", req.origin + "/uploads/share/redpacket.png");
        return d;
    }

    private static String statusText(JsonObject work) {
        switch (Store.text(work, "status")) {
            case "20":
                return "处理中";
            case "30":
                return "已处理";
            default:
                return "待处理";
        }
    }

    static String workOrderText(JsonObject work) {
        int photos = work.has("photos") ? work.getAsJsonArray("photos").size() : 0;
        return Store.text(work, "create_time") + " 工单" + statusText(work) + "：" + Store.text(work, "faults")
                + "，" + Store.text(work, "case") + (photos > 0 ? "（照片" + photos + "张）" : "");
    }

    private static JsonObject event(String at, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("create_at", at);
        e.addProperty("msg", msg);
        return e;
    }

    private static JsonObject title(String text, int[] rgb) {
        JsonObject color = new JsonObject();
        color.addProperty("R", rgb[0]);
        color.addProperty("G", rgb[1]);
        color.addProperty("B", rgb[2]);
        JsonObject t = new JsonObject();
        t.addProperty("title", text);
        t.add("color", color);
        return t;
    }

    private static String base64(String text) {
        try {
            return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
    }
}

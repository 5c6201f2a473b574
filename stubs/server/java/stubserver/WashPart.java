/*
 * Part of the stand-in backend server (see StubServer): home and washing. The user's machines by type (bound
 * machines, shoe-machine ids), binding by scan, by number and from the nearby list, unbinding, the machine page
 * (Index/indexPage, for the current and the earlier version's homes: machine state with its countdown, programmes,
 * adverts), wash orders of both versions (Order/readAddOrder, addOrder, payOrder, findStatus; ApiOrder/createOrder for
 * washes and reservations), reservations and their cancelling, the month-card start, the weather, the Taobao goods
 * strip of the home page and the device long-poll (three/MySingletion1).
 *
 * Tables (data.json):
 * - schools {school_id, school_name, city, notice_desc, merchant_id, mer_money (recharge offer), red_open, yy_desc}
 * - buildings {id, school_id, building, addr, lng, lat}
 * - machines {goods_id, goods_name, number (on its QR code), school_id, building_id, floor, machine_type ("101" washer,
 *   "102" dryer, "177" shoe machine, "1" the earlier version's), State ("1" free, "2" working, "3" booked, "4" fault),
 *   Desc, Time, MaxT, NowT, CL, working, booking, merchant_id (else its school's), start_secs (seconds it takes to
 *   report its start: "starting" until then; none for most); set while working: start_time (epoch s), worktime (min)}
 * - goods: the wash programmes {m_r_id, money_id, machine_type, recharge_title, auto_price, worktime (min),
 *   machine_option_cd, desc} (the app's goods_id, though, is a machine's id)
 * - bindings {m_id, goods_id}: the machines a user has bound, oldest first; users.goods_id is the current one
 * - orders {id, order_sn, m_id, goods_id, goods_name, school_name, m_r_id, money_id, recharge_title, worktime,
 *   order_type ("6" wash, "8" reservation), pay_type, pay_name, order_price, discount_name, discount_price,
 *   total_price, coupon_id, receive_id, pay_status ("0"/"1"), status ("0" open, "2" cancelled), create_time,
 *   reservation_time ("yyyy-MM-dd HH:mm"), OLKEY, integral, cancel_reason}
 * - cancel_reasons {reason_id, reason}; weather {city, weathercn, result{...}}; tbk_goods (TbDataBean rows);
 *   poll_messages {topic, message} (written by whoever has news for a device or member; read by the long-poll);
 *   scan_logs (written). Read when there: coupons {m_c_id, m_id, status, end_time, m_r_id and merchant_id (when the
 *   coupon is only for that programme / merchant)}, red_packets {receive_id, m_id, receive_money, is_user},
 *   users.dis_info (month card: left_count free starts), users.cash_pledge, contact {service_line}; pays from the
 *   balance are written to pay_logs (WalletPart's payment log).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the home, binding, machine-page, order, reservation, weather and long-poll endpoints of
 * the stub backend: each handler that register() adds finds the signed-in member, reads and edits
 * rows of the shared Store, and answers through StubServer.Json. A machine row keeps its own
 * state, and machine() calls refresh() on every lookup. So a booked machine turns working once its
 * start_time has passed, and a working one frees itself after worktime minutes, with no timer
 * running. Orders are built by newOrder and reduced by discount. Then pay takes the balance,
 * coupon or free start and calls start(), and refund gives back what a paid reservation took. The
 * long-poll hands out and removes poll_messages rows, waiting on the store for up to 500 ms
 * between checks.
 */
public class WashPart implements StubServer.Part {
    /** Rows of one page of the bound-machine list. */
    static final int HISTORY_PAGE = 5;
    /**
     * How long the long-poll holds a request when there is nothing new. Short: the app's poller (MySingletion1)
     * sends a changed subscription (a screen's own device) only with its next request.
     */
    static final long POLL_HOLD = 2000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PAY_NAMES = {"1", "支付宝", "2", "微信支付", "3", "余额支付", "4", "洗衣券",
            "11", "云闪付", "12", "手机支付", "14", "翼支付"};

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // ---- home page (MainAFragment, HistoryMachineActivity) ----

        // GetShoesPresenter: m_id, tk -> data{ids}: the goods_ids of all shoe machines, comma-joined.
        server.on(req -> {
            if (store.member(req) == null) return signedOut();
            List<String> ids = new ArrayList<>();
            for (JsonObject m : store.where("machines", "machine_type", "177")) ids.add(Store.text(m, "goods_id"));
            JsonObject d = new JsonObject();
            d.addProperty("ids", String.join(",", ids));
            return StubServer.Json.ok(d);
        }, "apiIndex/getWashShoesMachineIds");

        // HistoryMachinePresenter: m_id, p -> data[HistoryMachineBean.DataBean], the latest bound first.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : store.where("bindings", "m_id", Store.text(user, "m_id"))) {
                JsonObject m = machine(store, Store.text(b, "goods_id"));
                if (m != null) rows.add(0, historyRow(store, m));
            }
            return StubServer.Json.ok(Store.page(rows, Math.max(1, req.getInt("p", 1)), HISTORY_PAGE));
        }, "ApiIndex/getBindMachineList");

        // HistoryMachinePresenter.reBindingMachine: m_id, goods_id (one of the user's) becomes the current machine.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject m = machine(store, req.get("goods_id"));
            if (m == null || binding(store, user, req.get("goods_id")) == null) return StubServer.Json.fail("未绑定该设备");
            bind(store, user, m);
            return StubServer.Json.ok(null, "切换成功");
        }, "ApiIndex/chooseMachineList");

        // HistoryMachinePresenter.unBindingMachine: m_id, goods_id leaves the user's list.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject b = binding(store, user, req.get("goods_id"));
            if (b == null) return StubServer.Json.fail("未绑定该设备");
            store.remove("bindings", b);
            if (req.get("goods_id").equals(Store.text(user, "goods_id"))) user.addProperty("goods_id", "");
            return StubServer.Json.ok(null, "解绑成功");
        }, "ApiIndex/unBindMachine");

        // UnBindMachinePresenter (machine page): m_id; the current machine is let go (it stays in the list).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            if (Store.text(user, "goods_id").isEmpty()) return StubServer.Json.fail("未绑定洗衣机");
            user.addProperty("goods_id", "");
            return StubServer.Json.ok(null, "已解除绑定");
        }, "Index/unBindMachine");

        // TbDataPresenter (home goods strip, goods tab): m_id -> status 1, data[TbDataBean.DataBean]: the picks (精选好物).
        server.on(req -> {
            if (store.member(req) == null) return signedOut();
            return StubServer.Json.ok(store.where("tbk_goods", "keyword", "精选好物"));
        }, "Tbk/wellGoods");

        // ---- binding: scan, number, nearby ----

        // ScanMachinePresenter.scanMachine: m_id, get_url (the QR text, ending in the machine number).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            String number = req.get("get_url").trim().replaceFirst(".*[=/]", "");
            JsonObject m = number.isEmpty() ? null : store.find("machines", "number", number);
            if (m == null) return StubServer.Json.fail("无法识别该二维码，请扫描洗衣机上的二维码");
            bind(store, user, m);
            return StubServer.Json.ok(null, "绑定成功");
        }, "ApiIndex/scanMachine");

        // BindMachinePresenter: m_id, number (typed in or picked from the nearby list).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            String number = req.get("number").trim();
            if (number.isEmpty()) return StubServer.Json.fail("请输入洗衣机编号");
            JsonObject m = store.find("machines", "number", number);
            if (m == null) return StubServer.Json.fail("洗衣机编号不存在");
            bind(store, user, m);
            return StubServer.Json.ok(null, "绑定成功");
        }, "ApiIndex/bindMachine");

        // ScanMachinePresenter.postMaclocation: m_id, lng, lat, scan_type (1 scan, 3 typed, 4 nearby list).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject row = Store.copy(user, "m_id", "goods_id");
            for (String f : new String[]{"lng", "lat", "scan_type"}) row.addProperty(f, req.get(f));
            row.addProperty("time", Store.now("yyyy-MM-dd HH:mm:ss"));
            store.table("scan_logs").add(row);
            return StubServer.Json.ok(null, "ok");
        }, "ApiIndex/macLocation");

        // NearByMachinePresenter: m_id, lng, lat, distance (m) -> data[{id, building, addr, distance}], nearest first;
        // without a position, the buildings of the user's school (no distance).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            double lng, lat;
            try {
                lng = Double.parseDouble(req.get("lng"));
                lat = Double.parseDouble(req.get("lat"));
            } catch (NumberFormatException e) {
                List<JsonObject> school = store.where("buildings", "school_id", Store.text(user, "school_id"));
                if (school.isEmpty()) return StubServer.Json.fail("未获取到您的位置，请开启定位后重试");
                JsonArray data = new JsonArray();
                for (JsonObject b : school) {
                    JsonObject row = Store.copy(b, "id", "building", "addr");
                    row.addProperty("distance", "");
                    data.add(row);
                }
                return StubServer.Json.ok(data);
            }
            double within = req.getInt("distance", 5000);
            List<Object[]> near = new ArrayList<>();
            for (JsonObject b : store.rows("buildings")) {
                double d = metres(lng, lat, Double.parseDouble(Store.text(b, "lng")), Double.parseDouble(Store.text(b, "lat")));
                if (d <= within) near.add(new Object[]{d, b});
            }
            near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            JsonArray data = new JsonArray();
            for (Object[] n : near) {
                JsonObject row = Store.copy((JsonObject) n[1], "id", "building", "addr");
                double d = (Double) n[0];
                row.addProperty("distance", d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000));
                data.add(row);
            }
            return StubServer.Json.ok(data);
        }, "Coordinate/getNearByBuilding");

        // NearByMachinePresenter (a building opened): m_id, coordinate_id -> data[{number}].
        server.on(req -> {
            if (store.member(req) == null) return signedOut();
            JsonArray data = new JsonArray();
            for (JsonObject m : store.where("machines", "building_id", req.get("coordinate_id"))) {
                data.add(Store.copy(m, "number"));
            }
            return StubServer.Json.ok(data);
        }, "Coordinate/getMachineByCID");

        // GetNearByMachinePresenter: m_id, buildID -> data[{floor, list[{number}]}].
        server.on(req -> {
            if (store.member(req) == null) return signedOut();
            if (store.find("buildings", "id", req.get("buildID")) == null) return StubServer.Json.fail("该楼栋不存在");
            Map<String, JsonArray> floors = new LinkedHashMap<>();
            for (JsonObject m : store.where("machines", "building_id", req.get("buildID"))) {
                floors.computeIfAbsent(Store.text(m, "floor"), f -> new JsonArray()).add(Store.copy(m, "number"));
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> f : floors.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("floor", f.getKey());
                row.add("list", f.getValue());
                data.add(row);
            }
            return StubServer.Json.ok(data);
        }, "Coordinate/getNearByMachine");

        // ---- the machine page and its programmes ----

        // IndexPagePresenter: m_id -> IndexPage.DataBean for the current machine.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            return StubServer.Json.ok(indexPage(store, user));
        }, "Index/indexPage");

        // SelectWashPresenter: m_id -> SelectWashBean.DataBean (programmes of the current machine, free starts left,
        // red packets, reservations).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject m = machine(store, Store.text(user, "goods_id"));
            if (m == null) return StubServer.Json.fail("请先绑定洗衣机");
            JsonObject school = store.find("schools", "school_id", Store.text(m, "school_id"));
            JsonObject d = new JsonObject();
            d.addProperty("style", "1");
            d.addProperty("left_count", String.valueOf(leftCount(user)));
            d.addProperty("red_num", String.valueOf(redPackets(store, user).size()));
            d.addProperty("yy_count", String.valueOf(reservations(store, user).size()));
            d.addProperty("red_open", Store.or(Store.text(school, "red_open"), "0"));
            d.addProperty("yy_push", "0");
            d.addProperty("yy_desc", Store.text(school, "yy_desc"));
            JsonArray list = new JsonArray();
            for (JsonObject p : programmes(store, m)) {
                JsonObject row = Store.copy(p, "money_id", "m_r_id", "recharge_title", "auto_price", "machine_option_cd",
                        "worktime", "desc");
                row.addProperty("img_def", "");
                row.addProperty("img_act", "");
                list.add(row);
            }
            d.add("merchant_recharge", list);
            return StubServer.Json.ok(d);
        }, "ApiIndex/getMerchantRecharge");

        // ---- orders ----

        // OrderPresenter.readAddOrder (PayForWashingActivity, GSCardActivity) and the earlier HomeFgt: m_id, money_id ->
        // ReadAddOrder.DataBean (what the wash payment shows: programme, price, balance, usable coupons of the
        // programme, merchant); a laundry card's recharge option (card_recharges ids) is the campus-card part's.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject option = store.find("card_recharges", "mer_r_id", req.get("money_id"));
            if (option != null) return CardPart.readAddOrder(user, option);
            JsonObject m = machine(store, Store.text(user, "goods_id"));
            if (m == null) return StubServer.Json.fail("请先绑定洗衣机");
            JsonObject p = store.find("goods", "money_id", req.get("money_id"));
            if (p == null || !Store.text(p, "machine_type").equals(Store.text(m, "machine_type"))) {
                return StubServer.Json.fail("该洗衣模式不存在");
            }
            JsonObject school = store.find("schools", "school_id", Store.text(m, "school_id"));
            JsonObject d = Store.copy(p, "m_r_id", "worktime", "money_id", "recharge_title");
            d.addProperty("m_id", Store.text(user, "m_id"));
            d.addProperty("merchant_id", merchant(store, m));
            d.addProperty("money", Store.text(p, "auto_price"));
            d.addProperty("member_coupon", String.valueOf(coupons(store, user, p, merchant(store, m)).size()));
            d.addProperty("balance", money(Store.text(user, "balance")).toPlainString());
            d.addProperty("mer_money", Store.or(Store.text(school, "mer_money"), "0"));
            d.addProperty("address", (Store.text(school, "school_name") + " " + Store.text(m, "goods_name")).trim());
            return StubServer.Json.ok(d);
        }, "Order/readAddOrder");

        // Order/addOrder (PayForWashingActivity, the earlier PayForWashingAty): m_id, merchant_id, m_r_id, worktime,
        // coupon_id, money, money_id, goods_id -> an unpaid wash order priced by the server (0 with a wash coupon)
        // {order_id, order_sn, money}; Order/payOrder pays it.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject m = machine(store, req.get("goods_id"));
            if (m == null) return StubServer.Json.fail("请先绑定洗衣机");
            JsonObject p = store.find("goods", "m_r_id", req.get("m_r_id"));
            String refused = p == null ? "该洗衣模式不存在" : usable(m, p);
            if (refused != null) return StubServer.Json.fail(refused);
            if (!req.get("coupon_id").isEmpty() && coupon(store, user, req.get("coupon_id"), p, merchant(store, m)) == null) {
                return StubServer.Json.fail("洗衣券不可用");
            }
            JsonObject order = newOrder(store, user, m, p, "6");
            order.addProperty("coupon_id", req.get("coupon_id"));
            if (!req.get("coupon_id").isEmpty()) discount(order, "洗衣券", money(Store.text(order, "order_price")));
            JsonObject d = new JsonObject();
            d.addProperty("order_id", Store.text(order, "id"));
            d.addProperty("order_sn", Store.text(order, "order_sn"));
            d.addProperty("money", Store.text(order, "total_price"));
            return StubServer.Json.ok(d, "下单成功");
        }, "Order/addOrder");

        // PayOrderPresenter: m_id, order_id, money ("" with a coupon) -> paid by the coupon or from the balance.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject order = store.find("orders", "id", req.get("order_id"));
            if (order == null || !Store.text(order, "m_id").equals(Store.text(user, "m_id"))) {
                return StubServer.Json.fail("订单不存在");
            }
            if ("1".equals(Store.text(order, "pay_status"))) return StubServer.Json.fail("订单已支付");
            JsonObject m = machine(store, Store.text(order, "goods_id"));
            JsonObject p = store.find("goods", "m_r_id", Store.text(order, "m_r_id"));
            String refused = m == null || p == null ? "请先绑定洗衣机" : usable(m, p);
            if (refused != null) return StubServer.Json.fail(refused);
            if (!Store.text(order, "coupon_id").isEmpty()) {
                refused = pay(store, user, order, "4", Store.text(order, "coupon_id"), "", false);
            } else {
                if (money(req.get("money")).compareTo(money(Store.text(order, "total_price"))) != 0) {
                    return StubServer.Json.fail("支付金额有误");
                }
                refused = pay(store, user, order, "3", "", "", false);
            }
            if (refused != null) return StubServer.Json.fail(refused);
            return StubServer.Json.ok(new JsonObject(), "支付成功，洗衣机已启动");
        }, "Order/payOrder");

        // ApiOrder/createOrder for washes (order_type 6) and reservations (8): m_id, pay_type ("1" Alipay, "2" WeChat,
        // "3" balance, "4" coupon, "11" UnionPay, "12", "14"), m_r_id, coupon_id, receive_id (red packet),
        // reservation_time, nopay ("1": a free start of the month card). Balance, coupon and free starts are done
        // here; the others stay unpaid with what their payment SDK needs. The wallet's order types (deposit,
        // recharge, card, deposit refund) are WalletPart.createOrder's.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            String type = req.get("order_type");
            if (!type.equals("6") && !type.equals("8")) return WalletPart.createOrder(store, req);
            JsonObject m = machine(store, Store.text(user, "goods_id"));
            if (m == null) return StubServer.Json.fail("请先绑定洗衣机");
            JsonObject p = store.find("goods", "m_r_id", req.get("m_r_id"));
            if (p == null || !Store.text(p, "machine_type").equals(Store.text(m, "machine_type"))) {
                return StubServer.Json.fail("该洗衣模式不适用于当前设备");
            }
            boolean free = "1".equals(req.get("nopay"));
            String payType = free ? "" : req.get("pay_type");
            if (!free && name(payType).isEmpty()) return StubServer.Json.fail("请选择支付方式");
            String reservation = "";
            if (type.equals("8")) {
                reservation = reservationTime(req.get("reservation_time"));
                if (reservation == null) return StubServer.Json.fail("请选择预约时间");
                if (reservation.compareTo(Store.now("yyyy-MM-dd HH:mm")) <= 0) return StubServer.Json.fail("预约时间需晚于当前时间");
                if ("3".equals(Store.text(m, "State")) || "4".equals(Store.text(m, "State"))) {
                    return StubServer.Json.fail("3".equals(Store.text(m, "State")) ? "该设备已被预约" : Store.text(m, "Desc"));
                }
            } else {
                String refused = usable(m, p);
                if (refused != null) return StubServer.Json.fail(refused);
            }
            if (free && leftCount(user) <= 0) return StubServer.Json.fail("今日免费次数已用完");
            if (payType.equals("4") && coupon(store, user, req.get("coupon_id"), p, merchant(store, m)) == null) {
                return StubServer.Json.fail("请选择可用的洗衣券");
            }
            JsonObject red = req.get("receive_id").isEmpty() ? null : redPacket(store, user, req.get("receive_id"));
            if (!req.get("receive_id").isEmpty() && red == null) return StubServer.Json.fail("红包不可用");
            JsonObject order = newOrder(store, user, m, p, type);
            order.addProperty("reservation_time", reservation);
            if (red != null) {
                order.addProperty("receive_id", req.get("receive_id"));
                discount(order, "红包", money(Store.text(red, "receive_money")));
            }
            boolean paid = free || payType.equals("3") || payType.equals("4");
            if (paid) {
                String refused = pay(store, user, order, payType, req.get("coupon_id"), req.get("receive_id"), free);
                if (refused != null) {
                    store.remove("orders", order);
                    return StubServer.Json.fail(refused);
                }
            } else {
                order.addProperty("pay_type", payType);
                order.addProperty("pay_name", name(payType));
            }
            return StubServer.Json.ok(payAnswer(order, paid), paid ? "支付成功" : "下单成功");
        }, "ApiOrder/createOrder");

        // PayVerifyPresenter / PayVerifyActivity, WashPayVerifyActivity: order_sn -> FindStatusBean.DataBean (status
        // "1" = paid; collect "1" while the paid order's collect card is not drawn yet, see PointsPart.cardOpen).
        server.on(req -> {
            JsonObject order = store.find("orders", "order_sn", req.get("order_sn"));
            if (order == null) return StubServer.Json.fail("订单不存在");
            boolean paid = "1".equals(Store.text(order, "pay_status"));
            JsonObject d = Store.copy(order, "pay_status", "order_price", "OLKEY", "pay_name", "pay_type", "integral",
                    "discount_name", "discount_price", "total_price");
            d.addProperty("status", paid ? "1" : "0");
            d.addProperty("collect", PointsPart.cardOpen(store, order) ? "1" : "0");
            return StubServer.Json.ok(d);
        }, "Order/findStatus");

        // MachineDisMachineActPresenter: m_id, goods_id, per_status -> a free start of the month card.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject m = machine(store, req.get("goods_id"));
            if (m == null) return StubServer.Json.fail("请先绑定洗衣机");
            List<JsonObject> ps = programmes(store, m);
            String refused = ps.isEmpty() ? "该设备暂无洗衣模式" : usable(m, ps.get(0));
            if (refused == null && leftCount(user) <= 0) refused = "今日免费次数已用完";
            if (refused != null) return StubServer.Json.fail(refused);
            JsonObject order = newOrder(store, user, m, ps.get(0), "6");
            pay(store, user, order, "", "", "", true);
            JsonObject d = new JsonObject();
            d.addProperty("order_sn", Store.text(order, "order_sn"));
            d.addProperty("STATS", "OK");
            d.addProperty("collect", "0");
            return StubServer.Json.ok(d, "洗衣机已启动");
        }, "Machine/disMachineAct");

        // ---- reservations ----

        // YyListPresenter: m_id[, p] -> the user's open reservations of today (list1) and tomorrow (list2).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            String today = day.format(new Date());
            String tomorrow = day.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
            JsonArray list1 = new JsonArray();
            JsonArray list2 = new JsonArray();
            if (req.getInt("p", 1) <= 1) {
                for (JsonObject o : reservations(store, user)) {
                    String time = Store.text(o, "reservation_time");
                    JsonObject row = new JsonObject();
                    row.addProperty("reservation_time", time.length() > 11 ? time.substring(11) : time);
                    row.addProperty("title", Store.text(o, "recharge_title") + " " + Store.text(o, "goods_name"));
                    row.addProperty("worktime", Store.text(o, "worktime") + "分钟");
                    if (time.startsWith(today)) list1.add(row);
                    else if (time.startsWith(tomorrow)) list2.add(row);
                }
            }
            JsonObject m = machine(store, Store.text(user, "goods_id"));
            JsonObject school = m == null ? null : store.find("schools", "school_id", Store.text(m, "school_id"));
            JsonObject d = new JsonObject();
            d.addProperty("title1", "今天 " + today.substring(5));
            d.addProperty("title2", "明天 " + tomorrow.substring(5));
            d.addProperty("addr", m == null ? "" : (Store.text(school, "school_name") + " " + Store.text(m, "goods_name")).trim());
            d.add("list1", list1);
            d.add("list2", list2);
            return StubServer.Json.ok(d);
        }, "ApiIndex/yyList");

        // CancelReasonPresenter.postReason -> data{list[{reason_id, reason}], desc}.
        server.on(req -> {
            JsonObject d = new JsonObject();
            d.add("list", store.table("cancel_reasons"));
            d.addProperty("desc", "取消预约后，支付的费用将原路退回，确定取消吗？");
            return StubServer.Json.ok(d);
        }, "ApiOrder/cancelReason");

        // CancelReasonPresenter.postCancel: m_id, order_sn, reason_id, desc -> the reservation is cancelled, what was
        // paid goes back (balance, coupon, red packet or the free start) and the machine is free again.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject order = store.find("orders", "order_sn", req.get("order_sn"));
            if (order == null || !Store.text(order, "m_id").equals(Store.text(user, "m_id"))
                    || !"8".equals(Store.text(order, "order_type"))) {
                return StubServer.Json.fail("预约不存在");
            }
            if (!"0".equals(Store.text(order, "status"))) return StubServer.Json.fail("该预约已取消");
            JsonObject reason = store.find("cancel_reasons", "reason_id", req.get("reason_id"));
            if (reason == null) return StubServer.Json.fail("请选择取消原因");
            order.addProperty("status", "2");
            order.addProperty("cancel_reason", Store.text(reason, "reason") + (req.get("desc").isEmpty() ? "" : ": " + req.get("desc")));
            if ("1".equals(Store.text(order, "pay_status"))) refund(store, user, order);
            JsonObject m = machine(store, Store.text(order, "goods_id"));
            if (m != null && "3".equals(Store.text(m, "State"))) free(m);
            return StubServer.Json.ok(null, "取消预约成功");
        }, "ApiOrder/cancelyy");

        // ---- the earlier home: weather, share, update checks ----

        // WeatherReportPresenter: city -> WeatherReport.DataBean from the data file; no data for an unknown city.
        server.on(req -> {
            JsonObject w = store.find("weather", "city", req.get("city").trim());
            if (w == null) return StubServer.Json.ok(null, "暂无该城市的天气");
            return StubServer.Json.ok(Store.copy(w, "weathercn", "result"));
        }, "ThirdParty/weatherReport");

        // ShareHdPresenter.fetch: m_id -> data{share "0"}: no share campaign runs.
        server.on(req -> {
            JsonObject d = new JsonObject();
            d.addProperty("share", "0");
            return StubServer.Json.ok(d);
        }, "ThirdParty/shareHd");

        // ShareHdPresenter.submitShareType: m_id, type -> recorded.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return signedOut();
            JsonObject row = Store.copy(user, "m_id");
            row.addProperty("type", req.get("type"));
            row.addProperty("time", Store.now("yyyy-MM-dd HH:mm:ss"));
            store.table("shares").add(row);
            return StubServer.Json.ok(null, "分享成功");
        }, "ThirdParty/shareRec");

        // ---- the device long-poll (three/MySingletion1, HttpInfo.SHOP_MAIN) ----

        // Body: {"topic":"/conn/sub_req","data":{"topic":["/device/<number>/*","/member/<m_id>/order/*"], ...}}. Hands
        // out the oldest waiting message on a subscribed topic (and drops it): e.g. the card a washer's reader read
        // (CardPart, washer/readcard); with none it holds the request up to POLL_HOLD and then answers "PONG".
        server.on(req -> {
            List<String> topics = new ArrayList<>();
            try {
                for (JsonElement t : req.json().getAsJsonObject("data").getAsJsonArray("topic")) topics.add(t.getAsString());
            } catch (RuntimeException e) {
                return StubServer.Json.fail("订阅格式错误");
            }
            long until = System.currentTimeMillis() + POLL_HOLD;
            while (true) {
                for (JsonObject msg : store.rows("poll_messages")) {
                    if (subscribed(topics, Store.text(msg, "topic"))) {
                        store.remove("poll_messages", msg);
                        JsonElement body = msg.get("message");
                        return body.isJsonPrimitive() ? body.getAsString() : body.toString();
                    }
                }
                long left = until - System.currentTimeMillis();
                if (left <= 0) return "PONG";
                store.wait(Math.min(left, 500));
            }
        }, "washer/pullnewstatus");
    }

    // ---- machines ----

    /** The machine by goods_id, its state brought up to now. */
    static JsonObject machine(Store store, String goodsId) {
        JsonObject m = goodsId.isEmpty() ? null : store.find("machines", "goods_id", goodsId);
        if (m != null) refresh(store, m);
        return m;
    }

    /** A working machine counts its time down and is free when done; a booked one starts at its time. */
    static void refresh(Store store, JsonObject m) {
        long now = System.currentTimeMillis() / 1000;
        if ("3".equals(Store.text(m, "State")) && m.has("start_time") && m.get("start_time").getAsLong() <= now) {
            m.addProperty("State", "2");
            m.addProperty("Desc", "使用中");
            m.addProperty("booking", "");
        }
        if (!"2".equals(Store.text(m, "State")) || !m.has("start_time")) return;
        long left = m.get("start_time").getAsLong() + m.get("worktime").getAsLong() * 60 - now;
        if (left <= 0) {
            free(m);
            return;
        }
        String rest = minutes((int) ((left + 59) / 60));
        m.addProperty("NowT", rest);
        if ("177".equals(Store.text(m, "machine_type"))) m.addProperty("working", "使用中 剩余" + rest);
    }

    static void free(JsonObject m) {
        m.addProperty("State", "1");
        m.addProperty("Desc", "空闲");
        for (String f : new String[]{"MaxT", "NowT", "CL", "working", "booking"}) m.addProperty(f, "");
        m.remove("start_time");
        m.remove("worktime");
    }

    /** Starts the machine (at once, or at a reservation's time) for the programme's working time. */
    static void start(JsonObject m, JsonObject p, long at) {
        long now = System.currentTimeMillis() / 1000;
        String worktime = Store.text(p, "worktime");
        m.addProperty("start_time", at);
        m.addProperty("worktime", Integer.parseInt(worktime));
        m.addProperty("State", at > now ? "3" : "2");
        m.addProperty("Desc", at > now ? "已预约" : "使用中");
        m.addProperty("Time", new SimpleDateFormat("HH:mm").format(new Date(at * 1000)));
        m.addProperty("booking", at > now ? Store.text(m, "Time") : "");
        m.addProperty("MaxT", minutes(Integer.parseInt(worktime)));
        m.addProperty("NowT", minutes(Integer.parseInt(worktime)));
        m.addProperty("CL", worktime);
        if ("177".equals(Store.text(m, "machine_type"))) {
            m.addProperty("working", at > now ? "" : "使用中 剩余" + minutes(Integer.parseInt(worktime)));
        }
    }

    /** Why the machine can't run the programme now, or null. */
    static String usable(JsonObject m, JsonObject p) {
        if (!Store.text(p, "machine_type").equals(Store.text(m, "machine_type"))) return "该洗衣模式不适用于当前设备";
        switch (Store.text(m, "State")) {
            case "1":
                return null;
            case "2":
                return "设备使用中，请稍后再试";
            case "3":
                return "该设备已被预约";
            default:
                return Store.or(Store.text(m, "Desc"), "设备故障，暂停使用");
        }
    }

    static List<JsonObject> programmes(Store store, JsonObject m) {
        return store.where("goods", "machine_type", Store.text(m, "machine_type"));
    }

    static JsonObject binding(Store store, JsonObject user, String goodsId) {
        for (JsonObject b : store.where("bindings", "m_id", Store.text(user, "m_id"))) {
            if (Store.text(b, "goods_id").equals(goodsId)) return b;
        }
        return null;
    }

    /** The machine becomes the user's current one and the latest of their list. */
    static void bind(Store store, JsonObject user, JsonObject m) {
        String goodsId = Store.text(m, "goods_id");
        JsonObject old = binding(store, user, goodsId);
        if (old != null) store.remove("bindings", old);
        JsonObject b = Store.copy(user, "m_id");
        b.addProperty("goods_id", goodsId);
        store.table("bindings").add(b);
        user.addProperty("goods_id", goodsId);
        user.addProperty("school_id", Store.text(m, "school_id"));
    }

    static JsonObject historyRow(Store store, JsonObject m) {
        JsonObject row = Store.copy(m, "Time", "MaxT", "NowT", "CL", "State", "Desc", "goods_id", "goods_name",
                "machine_type", "working", "booking");
        JsonObject school = store.find("schools", "school_id", Store.text(m, "school_id"));
        row.addProperty("school_name", Store.text(school, "school_name"));
        return row;
    }

    /**
     * Index/indexPage for both homes: the current machine's state, in machine_state (MachinePageFragment,
     * CaptureActivity) and at the top level (the earlier HomeFgt reads the state, school, times and num there;
     * school is "未绑定洗衣机" without a machine), the programmes, adverts, service line, month card and deposit.
     */
    static JsonObject indexPage(Store store, JsonObject user) {
        JsonObject m = machine(store, Store.text(user, "goods_id"));
        JsonObject state = new JsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("m_id", Store.text(user, "m_id"));
        if (m == null) {
            state.addProperty("goods_id", "0");
            d.addProperty("school", StartPart.UNBOUND);
        } else {
            state.addProperty("num", starting(m) ? "1" : "2".equals(Store.text(m, "State")) ? "2" : "0");
            state.addProperty("goods_id", Store.text(m, "goods_id"));
            state.addProperty("goods_name", Store.text(m, "goods_name"));
            for (String f : new String[]{"MaxT", "NowT", "CL", "Desc"}) state.addProperty(f, Store.text(m, f));
            state.addProperty("State", stateCode(m));
            JsonObject school = store.find("schools", "school_id", Store.text(m, "school_id"));
            JsonObject sc = new JsonObject();
            sc.addProperty("id", Store.text(school, "school_id"));
            sc.addProperty("school_name", Store.text(school, "school_name"));
            sc.addProperty("status", "1");
            state.add("school", sc);
            d.add("school", school == null ? new JsonObject() : Store.copy(school, "school_id", "school_name"));
            d.addProperty("number", Store.text(m, "number"));
        }
        for (Map.Entry<String, JsonElement> e : state.entrySet()) {
            if (!e.getKey().equals("school")) d.add(e.getKey(), e.getValue());
        }
        d.add("machine_state", state);
        List<JsonObject> contact = store.rows("contact");
        d.addProperty("service_line", contact.isEmpty() ? "" : Store.text(contact.get(0), "service_line"));
        d.add("dis_info", user.has("dis_info") ? user.get("dis_info") : new JsonParser().parse("{\"dis_user\":0,"
                + "\"buy_card\":0,\"dis_type\":\"\",\"dis_num\":\"0\",\"dis_desc\":\"\",\"use_count\":0,\"left_count\":0,"
                + "\"left_days\":0,\"total_left_days\":0,\"is_need_pay\":0}"));
        d.add("cash_pledge", user.has("cash_pledge") ? user.get("cash_pledge") : new JsonParser().parse(
                "{\"need_user\":0,\"need_price\":\"0.00\",\"need_status\":\"0\",\"need_desc\":\"\"}"));
        d.addProperty("is_free", 0);
        JsonArray adverts = new JsonArray();
        for (JsonObject b : store.rows("banners")) {
            JsonObject a = new JsonObject();
            a.addProperty("advert_id", Store.text(b, "id"));
            a.addProperty("ad_pic", Store.text(b, "img"));
            a.addProperty("abs_url", Store.text(b, "img"));
            a.addProperty("ad_url", Store.text(b, "url"));
            adverts.add(a);
        }
        d.add("advert", adverts);
        JsonArray list = new JsonArray();
        if (m != null) {
            for (JsonObject p : programmes(store, m)) {
                list.add(Store.copy(p, "money_id", "m_r_id", "recharge_title", "auto_price", "machine_option_cd"));
            }
        }
        d.add("merchant_recharge", list);
        return d;
    }

    /** The machine's state as both homes read it: 0 idle, 1 working, 2 fault, 3 booked. */
    static int stateCode(JsonObject m) {
        switch (Store.text(m, "State")) {
            case "1":
                return 0;
            case "2":
                return 1;
            case "3":
                return 3;
            default:
                return 2;
        }
    }

    /** Whether a started machine is still starting up: within its start_secs (older machines take a minute). */
    static boolean starting(JsonObject m) {
        long secs = Store.text(m, "start_secs").isEmpty() ? 0 : m.get("start_secs").getAsLong();
        return "2".equals(Store.text(m, "State")) && m.has("start_time")
                && System.currentTimeMillis() / 1000 - m.get("start_time").getAsLong() < secs;
    }

    // ---- orders and payment ----

    static JsonObject newOrder(Store store, JsonObject user, JsonObject m, JsonObject p, String type) {
        JsonObject o = Store.copy(p, "m_r_id", "money_id", "recharge_title", "worktime");
        o.addProperty("id", String.valueOf(store.nextId("orders")));
        o.addProperty("order_sn", Store.now("yyyyMMddHHmmss") + String.format("%04d", store.nextId("orders")));
        o.addProperty("m_id", Store.text(user, "m_id"));
        o.addProperty("goods_id", Store.text(m, "goods_id"));
        o.addProperty("goods_name", Store.text(m, "goods_name"));
        JsonObject school = store.find("schools", "school_id", Store.text(m, "school_id"));
        o.addProperty("school_name", Store.text(school, "school_name"));
        o.addProperty("order_type", type);
        o.addProperty("order_price", Store.text(p, "auto_price"));
        o.addProperty("total_price", Store.text(p, "auto_price"));
        o.addProperty("discount_name", "");
        o.addProperty("discount_price", "0.00");
        o.addProperty("pay_type", "");
        o.addProperty("pay_name", "");
        o.addProperty("pay_status", "0");
        o.addProperty("status", "0");
        o.addProperty("integral", "0");
        o.addProperty("OLKEY", "");
        o.addProperty("create_time", Store.now("yyyy-MM-dd HH:mm:ss"));
        return store.insert("orders", o);
    }

    static void discount(JsonObject order, String name, BigDecimal amount) {
        BigDecimal price = money(Store.text(order, "order_price"));
        BigDecimal off = amount.min(price);
        order.addProperty("discount_name", name);
        order.addProperty("discount_price", off.toPlainString());
        order.addProperty("total_price", price.subtract(off).toPlainString());
    }

    /**
     * Pays the order from the balance ("3"), with a coupon ("4") or as a free start; marks the red packet used;
     * starts (or books) its machine. Returns why it can't be paid, or null.
     */
    static String pay(Store store, JsonObject user, JsonObject order, String payType, String couponId, String receiveId,
                      boolean free) {
        JsonObject coupon = null;
        JsonObject m = store.find("machines", "goods_id", Store.text(order, "goods_id"));
        JsonObject p = store.find("goods", "m_r_id", Store.text(order, "m_r_id"));
        if (free) {
            if (leftCount(user) <= 0) return "今日免费次数已用完";
            discount(order, "月卡套餐", money(Store.text(order, "order_price")));
        } else if (payType.equals("4")) {
            coupon = coupon(store, user, couponId, p, merchant(store, m));
            if (coupon == null) return "请选择可用的洗衣券";
            discount(order, "洗衣券", money(Store.text(order, "order_price")));
        } else {
            BigDecimal balance = money(Store.text(user, "balance"));
            BigDecimal due = money(Store.text(order, "total_price"));
            if (balance.compareTo(due) < 0) return "余额不足，请先充值";
            user.addProperty("balance", balance.subtract(due).toPlainString());
            JsonObject log = Store.copy(user, "m_id");
            log.addProperty("title", Store.text(order, "recharge_title"));
            log.addProperty("create_time", Store.now("yyyy-MM-dd HH:mm:ss"));
            log.addProperty("money", due.toPlainString());
            log.addProperty("symbol", "0");
            store.insert("pay_logs", log);
        }
        if (free) {
            JsonObject dis = user.getAsJsonObject("dis_info");
            dis.addProperty("left_count", leftCount(user) - 1);
            dis.addProperty("use_count", dis.has("use_count") ? dis.get("use_count").getAsInt() + 1 : 1);
        }
        if (coupon != null) coupon.addProperty("status", "1");
        if (!receiveId.isEmpty()) {
            JsonObject red = redPacket(store, user, receiveId);
            if (red != null) red.addProperty("is_user", "0");
        }
        int points = money(Store.text(order, "total_price")).intValue();
        user.addProperty("integral", String.valueOf(Integer.parseInt(Store.or(Store.text(user, "integral"), "0")) + points));
        order.addProperty("integral", String.valueOf(points));
        order.addProperty("pay_type", free ? "0" : payType);
        order.addProperty("pay_name", free ? "月卡套餐" : name(payType));
        order.addProperty("coupon_id", coupon == null ? "" : couponId);
        order.addProperty("pay_status", "1");
        order.addProperty("OLKEY", String.format("%04d", RANDOM.nextInt(10000)));
        if (m != null && p != null) {
            long at = System.currentTimeMillis() / 1000;
            String reserved = Store.text(order, "reservation_time");
            if (!reserved.isEmpty()) {
                try {
                    at = Math.max(at, new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(reserved).getTime() / 1000);
                } catch (ParseException ignored) {
                    // reservation times are written by reservationTime() in this format
                }
            }
            start(m, p, at);
        }
        return null;
    }

    /** Gives back what a paid reservation took. */
    static void refund(Store store, JsonObject user, JsonObject order) {
        String payType = Store.text(order, "pay_type");
        if (payType.equals("3")) {
            BigDecimal back = money(Store.text(order, "total_price"));
            user.addProperty("balance", money(Store.text(user, "balance")).add(back).toPlainString());
        } else if (payType.equals("4")) {
            JsonObject c = store.find("coupons", "m_c_id", Store.text(order, "coupon_id"));
            if (c != null) c.addProperty("status", "0");
        } else if (payType.equals("0") && user.has("dis_info")) {
            user.getAsJsonObject("dis_info").addProperty("left_count", leftCount(user) + 1);
        }
        if (!Store.text(order, "receive_id").isEmpty()) {
            JsonObject red = store.find("red_packets", "receive_id", Store.text(order, "receive_id"));
            if (red != null) red.addProperty("is_user", "1");
        }
        int points = Integer.parseInt(Store.or(Store.text(order, "integral"), "0"));
        user.addProperty("integral", String.valueOf(Math.max(0, Integer.parseInt(Store.or(Store.text(user, "integral"), "0")) - points)));
        order.addProperty("pay_status", "2");
    }

    /** createOrder's answer (PayForbean / MealBean): paid orders are done; others carry their SDK's data. */
    static JsonObject payAnswer(JsonObject order, boolean paid) {
        String sn = Store.text(order, "order_sn");
        String payType = Store.text(order, "pay_type");
        JsonObject d = Store.copy(order, "order_sn", "pay_type", "OLKEY", "pay_name");
        d.addProperty("STATS", paid ? "OK" : "");
        d.addProperty("no_call", paid ? 1 : 0);
        d.addProperty("integral", Integer.parseInt(Store.text(order, "integral")));
        d.addProperty("success", paid ? 1 : 0);
        // For Alipay this builds only out_trade_no, total_amount and subject, with no app id and
        // no signature, unlike the signed order string that Alipay's app SDK takes. Every other
        // unpaid type gets a random base-36 string rather than data from its payment service.
        d.addProperty("pay_info", paid ? "" : payType.equals("1")
                ? "out_trade_no=" + sn + "&total_amount=" + Store.text(order, "total_price") + "&subject=" + Store.text(order, "recharge_title")
                : Long.toString(Math.abs(RANDOM.nextLong()), 36));
        // The WeChat Pay SDK's pay request needs a partner id and a signature made by the
        // merchant's server. This stub leaves both empty and makes the prepay id from the order
        // number rather than getting one from WeChat Pay.
        if (payType.equals("2")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            wx.addProperty("partnerid", "");
            wx.addProperty("prepayid", "wx" + sn);
            wx.addProperty("noncestr", Store.token());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", "");
            d.add("wx_info", wx);
        }
        return d;
    }

    /** "今天 14:30" / "明天 09:00" (the app's time picker) or "yyyy-MM-dd HH:mm" -> "yyyy-MM-dd HH:mm"; null if none. */
    static String reservationTime(String text) {
        String t = text.trim();
        if (t.matches("\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{2}")) return t;
        if (!t.matches("(今天|明天) \\d{1,2}:\\d{2}")) return null;
        long day = System.currentTimeMillis() + (t.startsWith("明天") ? 24 * 3600 * 1000L : 0);
        String[] hm = t.substring(3).split(":");
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(day)) + String.format(" %02d:%s", Integer.parseInt(hm[0]), hm[1]);
    }

    static List<JsonObject> reservations(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("orders", "m_id", Store.text(user, "m_id"))) {
            if ("8".equals(Store.text(o, "order_type")) && "0".equals(Store.text(o, "status"))
                    && "1".equals(Store.text(o, "pay_status"))) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> Store.text(a, "reservation_time").compareTo(Store.text(b, "reservation_time")));
        return rows;
    }

    /**
     * The user's wash coupons usable now (neither used nor expired) for the programme of m_r_id at the merchant:
     * a coupon that names a programme or a merchant is only for that one; an empty mrId or merchantId takes any.
     */
    static List<JsonObject> coupons(Store store, JsonObject user, String mrId, String merchantId) {
        String today = Store.now("yyyy-MM-dd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("coupons", "m_id", Store.text(user, "m_id"))) {
            String status = Store.text(c, "status");
            if (status.equals("1") || status.equals("2")) continue;
            if (!Store.text(c, "end_time").isEmpty() && Store.text(c, "end_time").compareTo(today) < 0) continue;
            if (!mrId.isEmpty() && !Store.text(c, "m_r_id").isEmpty() && !mrId.equals(Store.text(c, "m_r_id"))) continue;
            if (!merchantId.isEmpty() && !Store.text(c, "merchant_id").isEmpty() && !merchantId.equals(Store.text(c, "merchant_id"))) continue;
            rows.add(c);
        }
        return rows;
    }

    static List<JsonObject> coupons(Store store, JsonObject user, JsonObject p, String merchantId) {
        return coupons(store, user, Store.text(p, "m_r_id"), merchantId);
    }

    static JsonObject coupon(Store store, JsonObject user, String id, JsonObject p, String merchantId) {
        for (JsonObject c : coupons(store, user, p, merchantId)) {
            if (Store.text(c, "m_c_id").equals(id)) return c;
        }
        return null;
    }

    /** The merchant of the machine: its own, else its school's. */
    static String merchant(Store store, JsonObject m) {
        String own = Store.text(m, "merchant_id");
        return !own.isEmpty() ? own : Store.text(store.find("schools", "school_id", Store.text(m, "school_id")), "merchant_id");
    }

    static List<JsonObject> redPackets(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("red_packets", "m_id", Store.text(user, "m_id"))) {
            if ("1".equals(Store.text(r, "is_user"))) rows.add(r);
        }
        return rows;
    }

    static JsonObject redPacket(Store store, JsonObject user, String id) {
        for (JsonObject r : redPackets(store, user)) {
            if (Store.text(r, "receive_id").equals(id)) return r;
        }
        return null;
    }

    /** Free starts of the month card left today. */
    static int leftCount(JsonObject user) {
        JsonObject dis = user.has("dis_info") ? user.getAsJsonObject("dis_info") : null;
        return dis == null || !dis.has("left_count") ? 0 : dis.get("left_count").getAsInt();
    }

    // ---- small helpers ----

    static JsonObject signedOut() {
        return StubServer.Json.fail(AccountPart.SIGNED_OUT);
    }

    static boolean subscribed(List<String> topics, String topic) {
        for (String t : topics) {
            if (t.endsWith("/*") ? topic.startsWith(t.substring(0, t.length() - 1)) : topic.equals(t)) return true;
        }
        return false;
    }

    static String name(String payType) {
        for (int i = 0; i < PAY_NAMES.length; i += 2) {
            if (PAY_NAMES[i].equals(payType)) return PAY_NAMES[i + 1];
        }
        return "";
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String minutes(int total) {
        return String.format("%02d:%02d", total / 60, total % 60);
    }

    /** Distance in metres between two points (equirectangular, good for a campus). */
    static double metres(double lng1, double lat1, double lng2, double lat2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}

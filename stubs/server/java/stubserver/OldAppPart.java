/*
 * Part of the stand-in backend server (see StubServer): the paths only the earlier version of the app calls (the *Aty
 * screens, through http/*.java and the milatec ApiTool; answers read as JSONUtils maps: flag "success", message,
 * data). The paths it shares with the current version have one handler each, in the part that owns their data:
 * the account's (log-ins, registration, passwords, phone binding: AccountPart), the home page and the wash orders
 * (Index/indexPage, Order/readAddOrder, addOrder, payOrder: WashPart), the balance log and recharge (Member/payLog,
 * rechangepage, rechange: WalletPart), the points (Member/integralCenter, Article/integralSpecification:
 * PointsPart), contact us and feedback (MinePart).
 *
 * Tables: machines, goods (the wash modes: programmes of machine_type "1"), orders and coupons as WashPart has them;
 * wallet_orders (WalletPart's recharge orders); schools {school_id, school_name}; messages {m_id, content,
 * create_time, url, is_read}; regions {region_id, parent_id, region_name}; addresses {address_id, m_id, consignee,
 * mobile, address, province, city, area, is_default}; articles {name, title, content, copyright}; faults; helps.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OldAppPart implements StubServer.Part {
    /** Rows per page of the old lists (p = 1, 2, ...). */
    static final int PAGE = 10;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // ---- account (RegisterLog, Member: the log-ins, registration, passwords and phone binding are AccountPart's) ----

        // Member/schoolList (SchoolListAty): data [{school_id, school_name}]
        server.on(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : store.rows("schools")) list.add(Store.copy(s, "school_id", "school_name"));
            return StubServer.Json.ok(list);
        }, "Member/schoolList");

        // ---- machine, washes and orders (Index, Order: the home page and the wash orders are WashPart's) ----

        // Index/bindMachine (BindWashingMachineAty): m_id, number
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject machine = store.find("machines", "number", req.get("number").trim());
            if (machine == null) return StubServer.Json.fail("洗衣机编号不存在");
            user.addProperty("goods_id", Store.text(machine, "goods_id"));
            return StubServer.Json.ok(null, "绑定成功");
        }, "Index/bindMachine");

        // Index/scanMachine (HomeFgt after a QR scan): m_id, get_url (the code's text: a URL whose number parameter
        // or last path segment is the machine's number) -> data{machine_id}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String url = req.get("get_url").trim();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]number=(\\w+)").matcher(url);
            String number = m.find() ? m.group(1) : url.replaceFirst("[?#].*$", "").replaceFirst("^.*/", "");
            JsonObject machine = number.isEmpty() ? null : store.find("machines", "number", number);
            if (machine == null) return StubServer.Json.fail("无效的二维码");
            user.addProperty("goods_id", Store.text(machine, "goods_id"));
            JsonObject d = new JsonObject();
            d.addProperty("machine_id", Store.text(machine, "goods_id"));
            return StubServer.Json.ok(d, "绑定成功");
        }, "Index/scanMachine");

        // Order/orderList (Order_aty): m_id, p -> data{one, order_one (washing), two, order_two (done)}, each paged; an
        // order's state is OrderPart.state's
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> washing = new ArrayList<>();
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject o : OrderPart.orders(store, Store.text(user, "m_id"))) {
                if (OrderPart.state(o) == 1) washing.add(o);
                if (OrderPart.state(o) == 2) done.add(o);
            }
            int p = req.getInt("p", 1);
            JsonObject d = new JsonObject();
            d.addProperty("one", "进行中");
            d.add("order_one", orderRows(store, Store.page(washing, p, PAGE)));
            d.addProperty("two", "已完成");
            d.add("order_two", orderRows(store, Store.page(done, p, PAGE)));
            return StubServer.Json.ok(d);
        }, "Order/orderList");

        // ---- money: coupons, recharge status (Member: the balance log, points and recharge are WalletPart's and
        // PointsPart's) ----

        // Member/memberCoupon (WashCouponAty): m_id, p, m_r_id, merchant_id (empty: any) -> data [{m_c_id, m_r_id,
        // recharge_title, end_time}], the usable coupons (WashPart.coupons)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonArray list = new JsonArray();
            List<JsonObject> rows = WashPart.coupons(store, user, req.get("m_r_id"), req.get("merchant_id"));
            for (JsonObject c : Store.page(rows, req.getInt("p", 1), PAGE)) list.add(Store.copy(c, "m_c_id", "m_r_id", "recharge_title", "end_time"));
            return StubServer.Json.ok(list);
        }, "Member/memberCoupon");

        // Member/findStatus (PayForFrigmentAty): order_sn (of Member/rechange: a wallet order) -> data{status: "1" paid,
        // "0" not paid}
        server.on(req -> {
            JsonObject order = store.find("wallet_orders", "order_sn", req.get("order_sn"));
            if (order == null) return StubServer.Json.fail("订单不存在");
            return StubServer.Json.ok(Store.copy(order, "status"));
        }, "Member/findStatus");

        // ---- addresses (Address) ----

        // Address/addressList (MineAddress_aty): m_id -> data [{address_id, consignee, mobile, address, is_default}]
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonArray list = new JsonArray();
            for (JsonObject a : store.where("addresses", "m_id", Store.text(user, "m_id"))) {
                list.add(Store.copy(a, "address_id", "consignee", "mobile", "address", "is_default"));
            }
            return StubServer.Json.ok(list);
        }, "Address/addressList");

        // Address/addressInfo (AddAddress_aty, edit): address_id -> the address with its region names
        server.on(req -> {
            JsonObject a = store.find("addresses", "address_id", req.get("address_id"));
            if (a == null) return StubServer.Json.fail("地址不存在");
            JsonObject d = Store.copy(a, "address_id", "consignee", "mobile", "address", "province", "city", "area", "is_default");
            for (String f : new String[]{"province", "city", "area"}) {
                d.addProperty(f + "_name", Store.text(store.find("regions", "region_id", Store.text(a, f)), "region_name"));
            }
            return StubServer.Json.ok(d);
        }, "Address/addressInfo");

        // Address/addAddress and Address/modifyAddress (AddAddress_aty): m_id, [address_id,] consignee, mobile,
        // address, province_id, city_id, area_id, is_default ("1" default, "2" not)
        StubServer.Handler save = req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            boolean add = req.key.endsWith("addaddress");
            JsonObject a = add ? new JsonObject() : store.find("addresses", "address_id", req.get("address_id"));
            if (a == null || !add && !Store.text(a, "m_id").equals(Store.text(user, "m_id"))) return StubServer.Json.fail("地址不存在");
            if (req.get("consignee").trim().isEmpty()) return StubServer.Json.fail("请输入收货人姓名");
            if (!AccountPart.isPhone(req.get("mobile").trim())) return StubServer.Json.fail("请输入正确的手机号");
            if (req.get("address").trim().isEmpty()) return StubServer.Json.fail("请输入收货地址");
            JsonObject area = store.find("regions", "region_id", req.get("area_id"));
            JsonObject city = store.find("regions", "region_id", req.get("city_id"));
            if (area == null || city == null || !Store.text(area, "parent_id").equals(req.get("city_id"))
                    || !Store.text(city, "parent_id").equals(req.get("province_id"))) {
                return StubServer.Json.fail("请选择收货区域");
            }
            boolean isDefault = "1".equals(req.get("is_default"));
            if (isDefault) {
                for (JsonObject other : store.where("addresses", "m_id", Store.text(user, "m_id"))) other.addProperty("is_default", "2");
            }
            if (add) {
                a.addProperty("address_id", String.valueOf(nextNumber(store, "addresses", "address_id")));
                a.addProperty("m_id", Store.text(user, "m_id"));
                store.table("addresses").add(a);
            }
            a.addProperty("consignee", req.get("consignee").trim());
            a.addProperty("mobile", req.get("mobile").trim());
            a.addProperty("address", req.get("address").trim());
            a.addProperty("province", req.get("province_id"));
            a.addProperty("city", req.get("city_id"));
            a.addProperty("area", req.get("area_id"));
            a.addProperty("is_default", isDefault ? "1" : "2");
            return StubServer.Json.ok(null, add ? "添加成功" : "修改成功");
        };
        server.on(save, "Address/addAddress", "Address/modifyAddress");

        // Address/deleteAddress (MineAddress_aty): m_id, address_id
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject a = store.find("addresses", "address_id", req.get("address_id"));
            if (a == null || !Store.text(a, "m_id").equals(Store.text(user, "m_id"))) return StubServer.Json.fail("地址不存在");
            store.remove("addresses", a);
            return StubServer.Json.ok(null, "删除成功");
        }, "Address/deleteAddress");

        // Address/addressLibrary (AllCityAty): parent_id ("" = the provinces) -> data [{region_id, region_name}]
        server.on(req -> {
            String parent = req.get("parent_id").isEmpty() ? "0" : req.get("parent_id");
            JsonArray list = new JsonArray();
            for (JsonObject r : store.where("regions", "parent_id", parent)) list.add(Store.copy(r, "region_id", "region_name"));
            return StubServer.Json.ok(list);
        }, "Address/addressLibrary");

        // ---- articles, help, faults, messages, version (the points article, contact us and feedback are
        // PointsPart's and MinePart's) ----

        // Article/registerAgreement, couponUsed, aboutUs (the earlier AboutUsAty and the current AboutUsActivity) ->
        // data{title, content, content2, copyright}
        server.on(req -> {
            String name = req.key.substring(req.key.lastIndexOf('/') + 1);
            JsonObject article = null;
            for (JsonObject a : store.rows("articles")) {
                if (Store.text(a, "name").equalsIgnoreCase(name)) article = a;
            }
            if (article == null) return StubServer.Json.fail("文章不存在");
            JsonObject d = Store.copy(article, "title", "content", "copyright");
            d.addProperty("content2", "");
            return StubServer.Json.ok(d);
        }, "Article/registerAgreement", "Article/couponUsed", "Article/aboutUs");

        // Help/helpList (HelpCenterAty) -> data [{help_id, title}]; Help/helpInfo (xieyi_aty): help_id -> data{title, content}
        server.on(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject h : store.rows("helps")) list.add(Store.copy(h, "help_id", "title"));
            return StubServer.Json.ok(list);
        }, "Help/helpList");
        server.on(req -> {
            JsonObject h = store.find("helps", "help_id", req.get("help_id"));
            return h == null ? StubServer.Json.fail("帮助内容不存在") : StubServer.Json.ok(Store.copy(h, "help_id", "title", "content"));
        }, "Help/helpInfo");

        // Faultanalysis/faultList (MalfunctionAnalysisAty): title (a search text, "" for all) -> data [{f_a_id, title}]
        server.on(req -> {
            String text = req.get("title").trim();
            JsonArray list = new JsonArray();
            for (JsonObject f : store.rows("faults")) {
                if (Store.text(f, "title").contains(text)) list.add(Store.copy(f, "f_a_id", "title"));
            }
            return StubServer.Json.ok(list);
        }, "Faultanalysis/faultList");

        // Faultanalysis/faultInfo (DetailsOfTheProblemAty): f_a_id -> data{f_a_id, title, content}
        server.on(req -> {
            JsonObject f = store.find("faults", "f_a_id", req.get("f_a_id"));
            return f == null ? StubServer.Json.fail("问题不存在") : StubServer.Json.ok(Store.copy(f, "f_a_id", "title", "content"));
        }, "Faultanalysis/faultInfo");

        // Faultanalysis/solveProblem: f_a_id, number ("1" solved, "2" not solved) -> counted
        server.on(req -> {
            JsonObject f = store.find("faults", "f_a_id", req.get("f_a_id"));
            if (f == null) return StubServer.Json.fail("问题不存在");
            String field = "1".equals(req.get("number")) ? "solved" : "2".equals(req.get("number")) ? "unsolved" : null;
            if (field == null) return StubServer.Json.fail("参数错误");
            f.addProperty(field, f.has(field) ? f.get(field).getAsInt() + 1 : 1);
            return StubServer.Json.ok(null, "感谢您的反馈");
        }, "Faultanalysis/solveProblem");

        // Message/messageList and deleteMessage (MineNewsAty) are answered by MessagePart.

        // Initialize/memberStart (SettingAty's update check) -> data{android_version, android_link} of the latest
        server.on(req -> {
            List<JsonObject> versions = store.rows("app_version");
            JsonObject latest = versions.isEmpty() ? null : versions.get(versions.size() - 1);
            JsonObject d = new JsonObject();
            d.addProperty("android_version", Store.text(latest, "version"));
            d.addProperty("android_link", Store.text(latest, "down_url"));
            return StubServer.Json.ok(d);
        }, "Initialize/memberStart");
    }

    // ---- orders ----

    private static JsonArray orderRows(Store store, List<JsonObject> orders) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject r = Store.copy(o, "order_sn", "recharge_title", "order_price", "create_time");
            r.addProperty("order_id", Store.text(o, "id"));
            boolean washing = OrderPart.state(o) == 1;
            JsonObject machine = WashPart.machine(store, Store.text(o, "goods_id"));
            r.addProperty("State", washing && machine != null ? String.valueOf(WashPart.stateCode(machine)) : "0");
            String left = washing ? Store.text(machine, "NowT") : "";
            r.addProperty("NowT", left.isEmpty() ? "0"
                    : String.valueOf(Integer.parseInt(left.substring(0, 2)) * 60 + Integer.parseInt(left.substring(3))));
            rows.add(r);
        }
        return rows;
    }

    // ---- small helpers ----

    /** The rows by create_time, newest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Store.text(b, "create_time").compareTo(Store.text(a, "create_time")));
        return sorted;
    }

    private static int nextNumber(Store store, String table, String field) {
        int max = 0;
        for (JsonObject row : store.rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(Store.text(row, field)));
            } catch (NumberFormatException ignored) {
                // only numeric ids count
            }
        }
        return max + 1;
    }
}

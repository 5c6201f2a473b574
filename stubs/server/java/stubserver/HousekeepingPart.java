/*
 * Part of the stand-in backend server (see StubServer): housekeeping (家政). The services and their reviews
 * (Hk/getInfoList, getInfo, getEvaluateList), the member's service and delivery addresses (getAddressList, addAddress,
 * updateAddress, delAddress, setAddressDefault; also the laundry card's AddressActivity), booking (ApiOrder/createOrder_house), the member's orders
 * (getOrder, cancelOrder, updateOrder), the rating with pictures (stream2Image, then addEvaluate) and whether the
 * member's school offers housekeeping (isOpenHk). Replies are JzNetData envelopes (status 1).
 *
 * Tables: hk_services {id, title, desc, class_name, money (old price), price, month_count, give, top_img,
 * content_img}; hk_evaluations {k_id (service id), m_id, order_sn, score_effect, score_person, content, create_time,
 * imgs (a JSON array of picture addresses, as text)}; hk_addresses {id, m_id, name, account (phone), province, city,
 * area, address, is_default}; hk_orders {id, m_id, appointment_id (service id), k_id (1 one person, 2 拼单),
 * order_sn, status (1 live, 2 cancelled), pay_status (0 unpaid, 1 paid, 5 refunded), order_status (1 待服务 ... 5
 * 开始服务, 6 served, 7 rated), pay_type, order_price, service_time (epoch s), province, city, address, others,
 * create_time, cancel_reason}. isOpenHk reads is_open_hk of schools {school_id}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HousekeepingPart implements StubServer.Part {
    static final String NO_SERVICE = "该服务不存在";
    static final String NO_ORDER = "订单不存在";
    static final String NO_ADDRESS = "地址不存在";
    private static final int MAX_ADDRESSES = 10;
    private static final int MAX_PICTURES = 2;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // JzSelectListPresenter: no fields -> data[{id, title, desc, class_name, money, price, month_count, top_img}]
        server.on(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : store.rows("hk_services")) {
                list.add(Store.copy(s, "id", "title", "desc", "class_name", "money", "price", "month_count", "top_img"));
            }
            return StubServer.Json.ok(list);
        }, "Hk/getInfoList");

        // JzOrderInfoPresenter: id -> data{title, desc, give, month_count, price, money, top_img, content_img}
        server.on(req -> {
            JsonObject s = store.find("hk_services", "id", req.get("id"));
            if (s == null) return StubServer.Json.fail(NO_SERVICE);
            return StubServer.Json.ok(Store.copy(s, "title", "desc", "give", "month_count", "price", "money", "top_img", "content_img"));
        }, "Hk/getInfo");

        // EvaluatePresenter: k_id (the service) -> data[{order_sn, score_effect, score_person, content, create_time, imgs}], newest first
        server.on(req -> {
            if (store.find("hk_services", "id", req.get("k_id")) == null) return StubServer.Json.fail(NO_SERVICE);
            List<JsonObject> rows = store.where("hk_evaluations", "k_id", req.get("k_id"));
            rows.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject e : rows) {
                list.add(Store.copy(e, "order_sn", "score_effect", "score_person", "content", "create_time", "imgs"));
            }
            return StubServer.Json.ok(list);
        }, "Hk/getEvaluateList");

        // ---- addresses ----

        // GetAddListPresenter (JzAddressActivity, and the laundry card's AddressActivity): m_id -> data[{id, name, account,
        // province, city, area, address, is_default}]
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : addresses(store, user)) list.add(a);
            return StubServer.Json.ok(list);
        }), "Hk/getAddressList");

        // AddNewAddreePresenter (JzAddressActivity, AddressActivity): m_id, province, city, area, address, name, account;
        // the first one is the default
        server.on(StubServer.signedIn(store, (req, user) -> {
            String refusal = addressRefusal(req);
            if (refusal != null) return StubServer.Json.fail(refusal);
            List<JsonObject> mine = addresses(store, user);
            if (mine.size() >= MAX_ADDRESSES) return StubServer.Json.fail("最多保存" + MAX_ADDRESSES + "个地址");
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(store.nextId("hk_addresses")));
            row.addProperty("m_id", Store.text(user, "m_id"));
            fillAddress(row, req);
            row.addProperty("is_default", mine.isEmpty() ? "1" : "0");
            store.insert("hk_addresses", row);
            return StubServer.Json.ok(null, "保存成功");
        }), "Hk/addAddress");

        // UpdateAddPresenter: m_id, id, province, city, area, address, name, account
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonObject row = address(store, user, req.get("id"));
            if (row == null) return StubServer.Json.fail(NO_ADDRESS);
            String refusal = addressRefusal(req);
            if (refusal != null) return StubServer.Json.fail(refusal);
            fillAddress(row, req);
            return StubServer.Json.ok(null, "更新成功");
        }), "Hk/updateAddress");

        // DeleteAddressPresenter: m_id, id; when the default goes, the first one left becomes the default
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonObject row = address(store, user, req.get("id"));
            if (row == null) return StubServer.Json.fail(NO_ADDRESS);
            store.remove("hk_addresses", row);
            List<JsonObject> left = addresses(store, user);
            if ("1".equals(Store.text(row, "is_default")) && !left.isEmpty()) {
                address(store, user, Store.text(left.get(0), "id")).addProperty("is_default", "1");
            }
            return StubServer.Json.ok(null, "删除成功");
        }), "Hk/delAddress");

        // SetJzAddDefaultPresenter: m_id, id
        server.on(StubServer.signedIn(store, (req, user) -> {
            if (address(store, user, req.get("id")) == null) return StubServer.Json.fail(NO_ADDRESS);
            for (JsonObject a : store.where("hk_addresses", "m_id", Store.text(user, "m_id"))) {
                a.addProperty("is_default", Store.text(a, "id").equals(req.get("id")) ? "1" : "0");
            }
            return StubServer.Json.ok(null, "设置成功");
        }), "Hk/setAddressDefault");

        // ---- orders ----

        // CreateJzOrderPresenter: m_id, appointment_id (service), addr_id, pay_type, k_id, order_price, service_time,
        // order_type 14 -> data{order_type, pay_info (Alipay order / UnionPay tn), wx_info}; the order waits unpaid
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonObject service = store.find("hk_services", "id", req.get("appointment_id"));
            if (service == null) return StubServer.Json.fail(NO_SERVICE);
            JsonObject address = address(store, user, req.get("addr_id"));
            if (address == null) return StubServer.Json.fail("请选择服务地址");
            String refusal = timeRefusal(req.get("service_time"));
            if (refusal != null) return StubServer.Json.fail(refusal);
            if (!samePrice(req.get("order_price"), Store.text(service, "price"))) return StubServer.Json.fail("订单金额有误，请重新下单");
            int payType = req.getInt("pay_type", 0);
            if (payType != 1 && payType != 2 && payType != 11) return StubServer.Json.fail("暂不支持该支付方式");
            int id = store.nextId("hk_orders");
            String sn = "HK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(id));
            order.addProperty("m_id", Store.text(user, "m_id"));
            order.addProperty("appointment_id", Store.text(service, "id"));
            order.addProperty("k_id", req.getInt("k_id", 1) == 2 ? "2" : "1");
            order.addProperty("order_sn", sn);
            order.addProperty("status", "1");
            order.addProperty("pay_status", "0");
            order.addProperty("order_status", "1");
            order.addProperty("pay_type", String.valueOf(payType));
            order.addProperty("order_price", Store.text(service, "price"));
            order.addProperty("service_time", req.get("service_time").trim());
            order.addProperty("province", Store.text(address, "province"));
            order.addProperty("city", Store.text(address, "city"));
            order.addProperty("address", Store.text(address, "area") + Store.text(address, "address"));
            order.addProperty("others", "");
            order.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.insert("hk_orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("order_type", "14");
            if (payType == 1) {
                // This pay_info is only an unsigned string of out_trade_no, total_amount and
                // subject. Alipay's app SDK instead needs an order string that carries the app id,
                // the method and a signature, so it cannot complete a payment with this one.
                data.addProperty("pay_info", "out_trade_no=" + sn + "&total_amount=" + Store.text(service, "price")
                        + "&subject=" + Store.text(service, "title"));
            } else if (payType == 11) {
                // The tn here is the order number without its "HK" prefix, made by this stub.
                // UnionPay's payment control accepts only a tn issued by UnionPay's own servers.
                data.addProperty("pay_info", sn.substring(2));
            } else {
                JsonObject wx = new JsonObject();
                // appid, partnerid and sign are left empty, and prepayid is built from the order
                // number rather than issued by WeChat Pay. The WeChat SDK's payment request made
                // from wx_info therefore cannot succeed.
                wx.addProperty("appid", "");
                wx.addProperty("partnerid", "");
                wx.addProperty("prepayid", "wx" + sn);
                wx.addProperty("noncestr", Store.token().substring(0, 16));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", "");
                data.add("wx_info", wx);
            }
            return StubServer.Json.ok(data, "下单成功");
        }), "ApiOrder/createOrder_house");

        // JzOrderListPresenter: m_id [, order_id] -> data[{id, status, pay_status, order_status, title, appointment_name,
        // order_sn, order_price, service_time, province, city, address, others, top_img}], newest first
        server.on(StubServer.signedIn(store, (req, user) -> {
            List<JsonObject> rows = store.where("hk_orders", "m_id", Store.text(user, "m_id"));
            Collections.reverse(rows);
            if (!req.get("order_id").isEmpty()) {
                JsonObject order = order(store, user, req.get("order_id"));
                if (order == null) return StubServer.Json.fail(NO_ORDER);
                rows = Collections.singletonList(order);
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : rows) {
                JsonObject service = store.find("hk_services", "id", Store.text(o, "appointment_id"));
                JsonObject row = Store.copy(o, "id", "status", "pay_status", "order_status", "order_sn", "order_price",
                        "service_time", "province", "city", "address", "others");
                row.addProperty("title", Store.text(service, "title"));
                row.addProperty("top_img", Store.text(service, "top_img"));
                row.addProperty("appointment_name", "2".equals(Store.text(o, "k_id")) ? "拼单" : "个人预约");
                list.add(row);
            }
            return StubServer.Json.ok(list);
        }), "Hk/getOrder");

        // JzCancerOrderPresenter: m_id, order_id, cancel_reason; only before anyone has taken the order on; a paid
        // order is refunded
        server.on(ownOrder(store, (req, user, order) -> {
            if ("2".equals(Store.text(order, "status"))) return StubServer.Json.fail("订单已取消");
            if (!"1".equals(Store.text(order, "order_status"))) return StubServer.Json.fail("订单已在服务中，无法取消");
            order.addProperty("status", "2");
            order.addProperty("cancel_reason", req.get("cancel_reason"));
            if ("1".equals(Store.text(order, "pay_status"))) order.addProperty("pay_status", "5");
            return StubServer.Json.ok(null, "取消成功");
        }), "Hk/cancelOrder");

        // HttpInfo.ADD_JZ_ORDERUPDATE (no screen calls it yet): m_id, order_id and the fields to change: service_time,
        // addr_id, others; only while the order waits for service
        server.on(ownOrder(store, (req, user, order) -> {
            if (!"1".equals(Store.text(order, "status")) || !"1".equals(Store.text(order, "order_status"))) {
                return StubServer.Json.fail("订单已在服务中，无法修改");
            }
            if (!req.get("service_time").isEmpty()) {
                String refusal = timeRefusal(req.get("service_time"));
                if (refusal != null) return StubServer.Json.fail(refusal);
                order.addProperty("service_time", req.get("service_time").trim());
            }
            if (!req.get("addr_id").isEmpty()) {
                JsonObject address = address(store, user, req.get("addr_id"));
                if (address == null) return StubServer.Json.fail(NO_ADDRESS);
                order.addProperty("province", Store.text(address, "province"));
                order.addProperty("city", Store.text(address, "city"));
                order.addProperty("address", Store.text(address, "area") + Store.text(address, "address"));
            }
            if (req.params.containsKey("others")) order.addProperty("others", req.get("others"));
            return StubServer.Json.ok(null, "修改成功");
        }), "Hk/updateOrder");

        // ---- rating ----

        // OrderAppraiseActivity, a JSON body {m_id, type, imgs: [Base64 pictures]} -> data[{name: the picture's address}]
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonArray imgs = jsonArray(req.get("imgs"));
            if (imgs.size() > MAX_PICTURES) return StubServer.Json.fail("最多上传" + MAX_PICTURES + "张图片");
            JsonArray names = new JsonArray();
            for (JsonElement img : imgs) {
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(img.getAsString());
                } catch (IllegalArgumentException e) {
                    return StubServer.Json.fail("图片格式错误");
                }
                String ext = pictureType(bytes);
                if (ext == null) return StubServer.Json.fail("图片格式错误");
                String path = "upload/hk/evaluate/" + Store.text(user, "m_id") + "_" + Store.token().substring(0, 12) + ext;
                store.putFile(path, bytes);
                JsonObject name = new JsonObject();
                name.addProperty("name", req.origin + "/" + path);
                names.add(name);
            }
            return StubServer.Json.ok(names, "上传成功");
        }), "Hk/stream2Image");

        // OrderAppraiseActivity, a JSON body {m_id, order_id, content, score_effect, score_person, imgs: [addresses]};
        // only a served order not yet rated; the order is then rated (order_status 7)
        server.on(ownOrder(store, (req, user, order) -> {
            if ("7".equals(Store.text(order, "order_status"))) return StubServer.Json.fail("该订单已评价");
            if (!"1".equals(Store.text(order, "status")) || !"6".equals(Store.text(order, "order_status"))) {
                return StubServer.Json.fail("服务完成后才能评价");
            }
            double effect = score(req.get("score_effect"));
            double person = score(req.get("score_person"));
            if (effect < 1 || person < 1) return StubServer.Json.fail("请为服务打分");
            if (req.get("content").length() > 200) return StubServer.Json.fail("评价内容不能超过200字");
            JsonArray imgs = jsonArray(req.get("imgs"));
            if (imgs.size() > MAX_PICTURES) return StubServer.Json.fail("最多上传" + MAX_PICTURES + "张图片");
            JsonObject e = new JsonObject();
            e.addProperty("k_id", Store.text(order, "appointment_id"));
            e.addProperty("m_id", Store.text(user, "m_id"));
            e.addProperty("order_sn", Store.text(order, "order_sn"));
            e.addProperty("score_effect", Math.min(5, effect));
            e.addProperty("score_person", Math.min(5, person));
            e.addProperty("content", req.get("content"));
            e.addProperty("create_time", System.currentTimeMillis() / 1000);
            e.addProperty("imgs", imgs.toString());
            store.insert("hk_evaluations", e);
            order.addProperty("order_status", "7");
            return StubServer.Json.ok(null, "评价成功");
        }), "Hk/addEvaluate");

        // IsOpenPresenter: m_id -> is_open_hk (beside status, not in data): 1 when the member's school offers it
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonObject school = store.find("schools", "school_id", Store.text(user, "school_id"));
            JsonObject o = StubServer.Json.ok(null);
            o.addProperty("is_open_hk", "1".equals(Store.text(school, "is_open_hk")) ? 1 : 0);
            return o;
        }), "Hk/isOpenHk");
    }

    interface OrderHandler {
        Object handle(Req req, JsonObject user, JsonObject order) throws Exception;
    }

    /** A path about one of the member's own orders (order_id). */
    private static StubServer.Handler ownOrder(Store store, OrderHandler handler) {
        return StubServer.signedIn(store, (req, user) -> {
            JsonObject order = order(store, user, req.get("order_id"));
            return order == null ? StubServer.Json.fail(NO_ORDER) : handler.handle(req, user, order);
        });
    }

    /** Why a service time (epoch seconds) cannot be booked, or null. */
    private static String timeRefusal(String text) {
        try {
            return Long.parseLong(text.trim()) <= System.currentTimeMillis() / 1000 ? "预约时间已过，请重新选择" : null;
        } catch (NumberFormatException e) {
            return "请选择预约时间";
        }
    }

    private static List<JsonObject> addresses(Store store, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.where("hk_addresses", "m_id", Store.text(user, "m_id"))) {
            list.add(Store.copy(a, "id", "name", "account", "province", "city", "area", "address", "is_default"));
        }
        return list;
    }

    /** The member's own address (the stored row), or null. */
    private static JsonObject address(Store store, JsonObject user, String id) {
        for (JsonObject a : store.where("hk_addresses", "id", id)) {
            if (Store.text(a, "m_id").equals(Store.text(user, "m_id"))) return a;
        }
        return null;
    }

    /** The member's own order (the stored row), or null. */
    private static JsonObject order(Store store, JsonObject user, String id) {
        for (JsonObject o : store.where("hk_orders", "id", id)) {
            if (Store.text(o, "m_id").equals(Store.text(user, "m_id"))) return o;
        }
        return null;
    }

    /** Why an address is refused, or null: the name, phone and address are needed (the region as the form has it). */
    private static String addressRefusal(Req req) {
        for (String f : new String[]{"address", "name", "account"}) {
            if (req.get(f).trim().isEmpty()) return "请填写完整的地址信息";
        }
        if (!req.get("account").trim().matches("1\\d{10}")) return "请输入正确的手机号";
        if (req.get("name").trim().length() > 20) return "联系人姓名过长";
        return null;
    }

    private static void fillAddress(JsonObject row, Req req) {
        for (String f : new String[]{"province", "city", "area", "address", "name", "account"}) {
            row.addProperty(f, req.get(f).trim());
        }
    }

    private static boolean samePrice(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static double score(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A field holding a JSON array (a JSON body's array arrives as its text); anything else is empty. */
    private static JsonArray jsonArray(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** ".jpg" or ".png" by the file's first bytes; null for anything else. */
    private static String pictureType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return ".jpg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return ".png";
        return null;
    }
}

/*
 * Part of the stand-in backend server (see StubServer): the shop. The mall (Mall/getMallList, goodInfo, getGoodPrice,
 * getCommentList), its coupons (hadGetCoupon, getCoupon), mall orders (ApiOrder/createOrder_mall and
 * Mall/create_mallOrder, getOrderList, orderInfo, getLogistic, addComment), the Taobao affiliate goods (Tbk/goodsSearch,
 * shop, clickRecord, isAuthorization, search; Tbk/wellGoods stays in WashPart) and the two outside affiliate services
 * the app names: Taobao's authorisation page (container.api.taobao.com) and dingdanxia's exclusive-publisher
 * registration (api.tbk.dingdanxia.com), both answering as they do for a user not signed in to Taobao.
 *
 * Tables: mall_goods {id, mall_id, mall_name, goods_name, orign_price, price (after the coupon), coupon_id, sotre
 * (stock), sale, themes, contents (comma-separated pictures), status, create_time, attrs [{id, model (size, color or
 * gender), model_name, sub [{id, val}]}], prices [{fid (an attrs value), price}], imgs [{fid, address}]};
 * mall_coupons {id, goods_id, price, end_time}; mall_coupon_takes {id, m_id, coupon_id, used, order_sn (the unpaid
 * order holding it)}; mall_orders {id, order_sn, m_id, mall_id, goods_id, attrs, attr_names, num, pay_type,
 * order_price (the unit price), coupon_id, coupon_price, pay_status, pay_time, create_time, status, name, account,
 * province, city, area, address, others, no (the tracking number, "" until shipped)}; mall_logistics {order_sn, time,
 * status}; mall_comments {id, m_id, f_id (goods id), model, order_sn, score_one, score_two, score_three, content, imgs,
 * create_time, status}; tbk_goods {id, keyword, item_id, title, zk_final_price, reserve_price, coupon_amount,
 * pict_url, item_url, coupon_share_url} (shared with WashPart); tbk_relations {m_id, relation_id} (members whose
 * Taobao account is authorised); tbk_clicks; tbk_orders {m_id, trade_id, item_id, item_title, ..., tk_create_time}.
 * Mall addresses are the member's Hk addresses (hk_addresses, see HousekeepingPart).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ShopPart implements StubServer.Part {
    static final String NO_GOODS = "商品不存在或已下架";
    static final String NO_ORDER = "订单不存在";
    /** Goods per page of the affiliate search (the app asks by page only). */
    static final int SEARCH_PAGE = 4;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // ---- mall goods ----

        // ShopMallPresenter: [goods_name, low_price, high_price, have_coupon, limit] -> data[goods], by id
        server.on(req -> {
            String name = req.get("goods_name").trim();
            BigDecimal low = money(req.get("low_price"));
            BigDecimal high = money(req.get("high_price"));
            int limit = req.getInt("limit", 0);
            JsonArray list = new JsonArray();
            for (JsonObject g : store.rows("mall_goods")) {
                BigDecimal price = money(Store.text(g, "price"));
                if (!"1".equals(Store.text(g, "status")) || !Store.text(g, "goods_name").contains(name)) continue;
                if (price.compareTo(low) < 0 || high.signum() > 0 && price.compareTo(high) > 0) continue;
                if (req.getInt("have_coupon", 0) == 1 && coupon(store, g) == null) continue;
                if (limit > 0 && list.size() >= limit) break;
                list.add(goods(g));
            }
            return StubServer.Json.ok(list);
        }, "Mall/getMallList");

        // ShopInfoPresenter: m_id, goods_id -> data{info (with attrs), address (the member's default), attr{price,
        // img} (per value of one attribute), commet}
        server.on(req -> {
            JsonObject g = liveGoods(store, req.get("goods_id"));
            if (g == null) return StubServer.Json.fail(NO_GOODS);
            JsonObject info = goods(g);
            info.add("attrs", g.get("attrs"));
            info.add("store", info.remove("sotre"));
            JsonObject attr = new JsonObject();
            attr.add("price", variants(g, "prices"));
            attr.add("img", variants(g, "imgs"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            JsonObject user = store.member(req);
            for (JsonObject a : user == null ? new ArrayList<JsonObject>() : store.where("hk_addresses", "m_id", Store.text(user, "m_id"))) {
                if ("1".equals(Store.text(a, "is_default"))) data.add("address", a);
            }
            data.add("attr", attr);
            data.add("commet", comments(store, store.where("mall_comments", "f_id", Store.text(g, "id"))));
            return StubServer.Json.ok(data);
        }, "Mall/goodInfo");

        // ShopGetPricePresenter (检测商品最新价格): [goods_id, attrs] -> data{goods_id, price, orign_price, sotre};
        // without goods_id, the price of every goods on sale
        server.on(req -> {
            if (req.get("goods_id").isEmpty()) {
                JsonArray list = new JsonArray();
                for (JsonObject g : store.rows("mall_goods")) {
                    if ("1".equals(Store.text(g, "status"))) list.add(Store.copy(g, "id", "price", "orign_price", "sotre"));
                }
                return StubServer.Json.ok(list);
            }
            JsonObject g = liveGoods(store, req.get("goods_id"));
            if (g == null) return StubServer.Json.fail(NO_GOODS);
            JsonObject data = Store.copy(g, "id", "price", "orign_price", "sotre");
            data.addProperty("price", unitPrice(g, req.get("attrs")).toPlainString());
            return StubServer.Json.ok(data);
        }, "Mall/getGoodPrice");

        // ShopCommentPresenter: goods_id or order_sn -> data[{id, m_id, f_id, order_sn, score_one.., content, imgs,
        // create_time, nickname, abs_url}], newest first
        server.on(req -> {
            List<JsonObject> rows;
            if (!req.get("order_sn").isEmpty()) {
                rows = store.where("mall_comments", "order_sn", req.get("order_sn"));
            } else {
                if (liveGoods(store, req.get("goods_id")) == null) return StubServer.Json.fail(NO_GOODS);
                rows = store.where("mall_comments", "f_id", req.get("goods_id"));
            }
            return StubServer.Json.ok(comments(store, rows));
        }, "Mall/getCommentList");

        // ---- coupons ----

        // ShopGetHasCouponPresenter: m_id, goods_id -> data{coupon_id, coupon_price, end_time, is_get, is_pass_time,
        // is_freezen_time (held by an unpaid order), code (1: the member holds it and may use it)}
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonObject g = liveGoods(store, req.get("goods_id"));
            if (g == null) return StubServer.Json.fail(NO_GOODS);
            JsonObject c = coupon(store, g);
            if (c == null) return StubServer.Json.fail("该商品暂无优惠券");
            JsonObject take = take(store, user, Store.text(c, "id"));
            boolean passed = passed(c);
            boolean frozen = take != null && !Store.text(take, "order_sn").isEmpty();
            boolean usable = take != null && !"1".equals(Store.text(take, "used")) && !passed;
            JsonObject data = new JsonObject();
            data.addProperty("coupon_id", c.get("id").getAsInt());
            data.addProperty("coupon_price", Store.text(c, "price"));
            data.addProperty("end_time", c.get("end_time").getAsLong());
            data.addProperty("is_get", take == null ? 0 : 1);
            data.addProperty("is_pass_time", passed ? 1 : 0);
            data.addProperty("is_freezen_time", frozen ? 1 : 0);
            data.addProperty("code", usable ? 1 : 0);
            return StubServer.Json.ok(data);
        }), "Mall/hadGetCoupon");

        // ShopGetCouponPresenter: m_id, goods_id -> data{coupon_id}; once per member, before its end
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonObject g = liveGoods(store, req.get("goods_id"));
            if (g == null) return StubServer.Json.fail(NO_GOODS);
            JsonObject c = coupon(store, g);
            if (c == null) return StubServer.Json.fail("该商品暂无优惠券");
            if (passed(c)) return StubServer.Json.fail("优惠券已过期");
            if (take(store, user, Store.text(c, "id")) != null) return StubServer.Json.fail("您已领取过该优惠券");
            JsonObject take = new JsonObject();
            take.addProperty("m_id", Store.text(user, "m_id"));
            take.addProperty("coupon_id", c.get("id").getAsInt());
            take.addProperty("used", 0);
            take.addProperty("order_sn", "");
            store.insert("mall_coupon_takes", take);
            JsonObject data = new JsonObject();
            data.addProperty("coupon_id", Store.text(c, "id"));
            return StubServer.Json.ok(data, "领取成功");
        }), "Mall/getCoupon");

        // ---- orders ----

        // NetPayForWashing_CardPresenter.requestShopOrder (and HttpInfo.SHOP_CREATE_ORDER): m_id, order_type 18,
        // goods_id, attrs (value ids), num, address_id, coupon_id, others, pay_type, order_price (what is paid: unit
        // price x num - coupon) -> PayForbean data{order_sn, pay_type, pay_info, wx_info, no_call, STATS}. The order
        // waits unpaid and holds the coupon.
        server.on(StubServer.signedIn(store, (req, user) -> {
            JsonObject g = liveGoods(store, req.get("goods_id"));
            if (g == null) return StubServer.Json.fail(NO_GOODS);
            JsonObject address = null;
            for (JsonObject a : store.where("hk_addresses", "id", req.get("address_id"))) {
                if (Store.text(a, "m_id").equals(Store.text(user, "m_id"))) address = a;
            }
            if (address == null) return StubServer.Json.fail("请选择收货地址");
            int num = req.getInt("num", 0);
            if (num < 1) return StubServer.Json.fail("请选择购买数量");
            if (num > g.get("sotre").getAsInt()) return StubServer.Json.fail("库存不足");
            List<String> names = attrNames(g, req.get("attrs"));
            if (names == null) return StubServer.Json.fail("请选择商品规格");
            BigDecimal unit = unitPrice(g, req.get("attrs"));
            JsonObject take = null;
            BigDecimal off = BigDecimal.ZERO;
            String couponId = req.get("coupon_id").trim();
            if (!couponId.isEmpty() && !"0".equals(couponId)) {
                JsonObject c = coupon(store, g);
                take = c == null || !Store.text(c, "id").equals(couponId) ? null : take(store, user, couponId);
                if (take == null || passed(c) || "1".equals(Store.text(take, "used")) || !Store.text(take, "order_sn").isEmpty()) {
                    return StubServer.Json.fail("优惠券不可用");
                }
                off = money(Store.text(c, "price"));
            }
            BigDecimal total = unit.multiply(BigDecimal.valueOf(num)).subtract(off).max(BigDecimal.ZERO);
            if (money(req.get("order_price")).compareTo(total) != 0) return StubServer.Json.fail("订单金额有误，请重新下单");
            String payType = req.get("pay_type");
            if (!payType.matches("1|2|11")) return StubServer.Json.fail("暂不支持该支付方式");
            int id = store.nextId("mall_orders");
            String sn = "MO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", id);
            long now = System.currentTimeMillis() / 1000;
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("order_sn", sn);
            order.addProperty("m_id", Store.text(user, "m_id"));
            order.add("mall_id", g.get("mall_id"));
            order.add("goods_id", g.get("id"));
            order.addProperty("attrs", req.get("attrs"));
            order.addProperty("attr_names", String.join(" ", names));
            order.addProperty("num", num);
            order.addProperty("pay_type", Integer.parseInt(payType));
            order.addProperty("order_price", unit.toPlainString());
            order.addProperty("coupon_id", take == null ? 0 : Integer.parseInt(couponId));
            order.addProperty("coupon_price", off.setScale(2).toPlainString());
            order.addProperty("pay_status", 0);
            order.addProperty("pay_time", 0);
            order.addProperty("create_time", now);
            order.addProperty("status", 1);
            for (String f : new String[]{"name", "account", "province", "city", "area", "address"}) order.add(f, address.get(f));
            order.addProperty("others", req.get("others"));
            order.addProperty("no", "");
            store.insert("mall_orders", order);
            if (take != null) take.addProperty("order_sn", sn);
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", sn);
            data.addProperty("order_type", "18");
            data.addProperty("pay_type", payType);
            data.addProperty("STATS", "0");
            data.addProperty("no_call", 0);
            if (payType.equals("2")) {
                // The WeChat Pay fields are made up here: appid, partnerid and sign stay empty and
                // prepayid is only "wx" plus the order number. WeChat Pay instead issues the
                // prepay id itself, and the app cannot start a payment without the real app id,
                // merchant id and a valid signature.
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "");
                wx.addProperty("partnerid", "");
                wx.addProperty("prepayid", "wx" + sn);
                wx.addProperty("noncestr", Store.token().substring(0, 16));
                wx.addProperty("timestamp", String.valueOf(now));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", "");
                data.add("wx_info", wx);
                data.addProperty("pay_info", "");
            } else {
                data.addProperty("pay_info", payType.equals("1") ? "out_trade_no=" + sn + "&total_amount=" + total.toPlainString()
                        + "&subject=" + Store.text(g, "goods_name") : "tn" + sn);
            }
            return StubServer.Json.ok(data, "下单成功");
        }), "ApiOrder/createOrder_mall", "Mall/create_mallOrder");

        // ShopOrderListPresenter: m_id [, goods_id, limit] -> data[orders with goods_name, themes, commet_len], newest first
        server.on(StubServer.signedIn(store, (req, user) -> {
            List<JsonObject> rows = store.where("mall_orders", "m_id", Store.text(user, "m_id"));
            Collections.reverse(rows);
            int limit = req.getInt("limit", 0);
            JsonArray list = new JsonArray();
            for (JsonObject o : rows) {
                if (!req.get("goods_id").isEmpty() && !req.get("goods_id").equals(Store.text(o, "goods_id"))) continue;
                if (limit > 0 && list.size() >= limit) break;
                list.add(order(store, o));
            }
            return StubServer.Json.ok(list);
        }), "Mall/getOrderList");

        // ShopOrderInfoPresenter: m_id, order_sn -> data{the order with its address and comments[]}
        server.on(ownOrder(store, (req, user, o) -> {
            JsonObject data = order(store, o);
            data.add("comments", comments(store, store.where("mall_comments", "order_sn", Store.text(o, "order_sn"))));
            return StubServer.Json.ok(data);
        }), "Mall/orderInfo");

        // ShopLogisticPresenter: m_id, order_sn -> data[{time, status}], newest first; none before it is shipped
        server.on(ownOrder(store, (req, user, o) -> {
            JsonArray list = new JsonArray();
            if (!Store.text(o, "no").isEmpty()) {
                List<JsonObject> steps = store.where("mall_logistics", "order_sn", Store.text(o, "order_sn"));
                Collections.reverse(steps);
                for (JsonObject s : steps) list.add(Store.copy(s, "time", "status"));
            }
            return StubServer.Json.ok(list);
        }), "Mall/getLogistic");

        // ShopAppraiseActivity: m_id, order_sn, goods_id, score_one, score_two, score_three (1-5), content -> a
        // comment on a paid order's goods; an order takes two (a review and a later one)
        server.on(ownOrder(store, (req, user, o) -> {
            if (!"1".equals(Store.text(o, "pay_status"))) return StubServer.Json.fail("订单未支付，无法评价");
            if (store.where("mall_comments", "order_sn", Store.text(o, "order_sn")).size() >= 2) return StubServer.Json.fail("该订单已评价");
            JsonObject c = new JsonObject();
            for (String f : new String[]{"score_one", "score_two", "score_three"}) {
                int score = req.getInt(f, 0);
                if (score < 1 || score > 5) return StubServer.Json.fail("请为商品打分");
                c.addProperty(f, score);
            }
            String content = req.get("content").trim();
            if (content.isEmpty()) return StubServer.Json.fail("请输入评价内容");
            if (content.length() > 200) return StubServer.Json.fail("评价内容不能超过200字");
            c.addProperty("m_id", Store.text(user, "m_id"));
            c.add("f_id", o.get("goods_id"));
            c.addProperty("model", "goods");
            c.addProperty("order_sn", Store.text(o, "order_sn"));
            c.addProperty("content", content);
            c.addProperty("imgs", "");
            c.addProperty("create_time", System.currentTimeMillis() / 1000);
            c.addProperty("status", 1);
            c.addProperty("id", store.nextId("mall_comments"));
            store.insert("mall_comments", c);
            return StubServer.Json.ok(null, "评价成功");
        }), "Mall/addComment");

        // ---- Taobao affiliate goods ----

        // MainBFragment, ShopMainActivity: keyword, page -> the affiliate search's own shape:
        // {result_list: {map_data: [{item_id, title, pict_url, zk_final_price, reserve_price, item_url, url,
        // coupon_amount, coupon_share_url}]}, total_results}; goods of that keyword, or whose title holds it
        server.on(req -> {
            String keyword = req.get("keyword").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : store.rows("tbk_goods")) {
                if (!keyword.isEmpty() && (keyword.equals(Store.text(g, "keyword")) || Store.text(g, "title").contains(keyword))) found.add(g);
            }
            JsonArray items = new JsonArray();
            for (JsonObject g : Store.page(found, Math.max(1, req.getInt("page", 1)), SEARCH_PAGE)) {
                JsonObject item = Store.copy(g, "item_id", "title", "pict_url", "zk_final_price", "reserve_price", "item_url",
                        "coupon_amount", "coupon_share_url");
                item.add("url", g.get("item_url"));
                items.add(item);
            }
            JsonObject resultList = new JsonObject();
            resultList.add("map_data", items);
            JsonObject o = new JsonObject();
            o.add("result_list", resultList);
            o.addProperty("total_results", found.size());
            return o;
        }, "Tbk/goodsSearch");

        // HttpInfo.SHOP_TB_DATALIST: [page, limit] -> data[TbDataBean rows], a page of all affiliate goods
        server.on(req -> {
            int limit = req.getInt("limit", 10);
            return StubServer.Json.ok(Store.page(store.rows("tbk_goods"), Math.max(1, req.getInt("page", 1)), Math.max(1, limit)));
        }, "Tbk/shop");

        // ShopClickPresenter: m_id, item_id, click_url -> recorded
        server.on(req -> {
            if (store.find("users", "m_id", req.get("m_id")) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject click = Store.copy(Store.object(req.params), "m_id", "item_id", "click_url");
            click.addProperty("create_time", System.currentTimeMillis() / 1000);
            store.insert("tbk_clicks", click);
            return StubServer.Json.ok(null, "记录成功");
        }, "Tbk/clickRecord");

        // WebActivity, MainAFragment, MainBFragment, ShopMainActivity (status and relation_id at the top) and
        // ShopIsAuthorPresenter (data{relation_id}): m_id -> status 1 once the member's Taobao account is authorised
        server.on(req -> {
            JsonObject relation = store.find("tbk_relations", "m_id", req.get("m_id"));
            if (relation == null || req.get("m_id").isEmpty()) return StubServer.Json.fail("未授权");
            JsonObject data = new JsonObject();
            data.addProperty("relation_id", Store.text(relation, "relation_id"));
            JsonObject o = StubServer.Json.ok(data, "已授权");
            o.addProperty("relation_id", Store.text(relation, "relation_id"));
            return o;
        }, "Tbk/isAuthorization");

        // TBPresenter: tk (the member), start_time, end_time ("yyyy-MM-dd HH:mm:ss") -> data[the member's affiliate
        // orders created in that time]
        server.on(req -> {
            JsonObject user = req.get("tk").isEmpty() ? null : store.find("users", "token", req.get("tk"));
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonArray list = new JsonArray();
            for (JsonObject o : store.where("tbk_orders", "m_id", Store.text(user, "m_id"))) {
                String time = Store.text(o, "tk_create_time");
                if (time.compareTo(req.get("start_time")) >= 0 && time.compareTo(req.get("end_time")) <= 0) list.add(o);
            }
            return StubServer.Json.ok(list);
        }, "Tbk/search");

        // ---- the outside affiliate services ----

        // container.api.taobao.com/container?appkey=..&m_id=..: Taobao's authorisation page; a visitor not signed in
        // to Taobao gets its sign-in page, so no authorisation comes of it
        server.on(req -> "<html><head><meta charset=\"utf-8\"><title>淘宝网 - 登录</title></head><body>"
                + "<h3>亲，请登录</h3><p>登录淘宝账号后才能完成授权</p>"
                + "<form><input name=\"TPL_username\" placeholder=\"手机号/会员名/邮箱\"><input name=\"TPL_password\" type=\"password\">"
                + "<button type=\"button\">登录</button></form></body></html>", "container");

        // dingdanxia's tbk/publisher_save_exclusive (ShopAuthPresenter): no Taobao account has signed in for the
        // caller, so there is no authorisation address to give
        server.on(req -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", -1);
            o.addProperty("status", 0);
            o.addProperty("msg", "淘宝账号未登录，请先登录授权");
            return o;
        }, "tbk/publisher_save_exclusive");
    }

    interface OrderHandler {
        Object handle(Req req, JsonObject user, JsonObject order) throws Exception;
    }

    /** A path about one of the member's own mall orders (order_sn). */
    private static StubServer.Handler ownOrder(Store store, OrderHandler handler) {
        return StubServer.signedIn(store, (req, user) -> {
            for (JsonObject o : store.where("mall_orders", "order_sn", req.get("order_sn"))) {
                if (Store.text(o, "m_id").equals(Store.text(user, "m_id"))) return handler.handle(req, user, o);
            }
            return StubServer.Json.fail(NO_ORDER);
        });
    }

    private static JsonObject liveGoods(Store store, String id) {
        JsonObject g = store.find("mall_goods", "id", id.trim());
        return g != null && "1".equals(Store.text(g, "status")) ? g : null;
    }

    /** A goods as the lists show it (ShopGetMallBean.DataBean). */
    private static JsonObject goods(JsonObject g) {
        JsonObject o = Store.copy(g, "id", "mall_id", "mall_name", "goods_name", "orign_price", "price", "coupon_id",
                "sotre", "sale", "themes", "contents", "status", "create_time");
        List<String> ids = new ArrayList<>();
        for (JsonElement a : g.getAsJsonArray("attrs")) ids.add(a.getAsJsonObject().get("id").getAsString());
        o.addProperty("model_ids", String.join(",", ids));
        o.addProperty("theme_names", "");
        o.addProperty("content_names", "");
        return o;
    }

    /** The attribute value (the attrs entry's model and model_name, the sub's id and val) of a value id, or null. */
    private static JsonObject value(JsonObject g, String fid) {
        for (JsonElement a : g.getAsJsonArray("attrs")) {
            for (JsonElement s : a.getAsJsonObject().getAsJsonArray("sub")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(fid.trim())) {
                    JsonObject v = Store.copy(a.getAsJsonObject(), "model", "model_name");
                    v.add("fid", s.getAsJsonObject().get("id"));
                    v.add("val", s.getAsJsonObject().get("val"));
                    return v;
                }
            }
        }
        return null;
    }

    /** The goods' prices or pictures, each with the value it belongs to (priceBean / ImageBean). */
    private static JsonArray variants(JsonObject g, String table) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonElement e : g.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject v = value(g, Store.text(row, "fid"));
            for (String f : new String[]{"model", "model_name", "val"}) row.add(f, v.get(f));
            row.addProperty("id", ++n);
            row.add("goods_id", g.get("id"));
            row.addProperty("status", 1);
            if (table.equals("prices")) {
                row.add("orign_price", g.get("orign_price"));
                row.add("store", g.get("sotre"));
            } else {
                row.addProperty("is_cover", n == 1 ? 1 : 0);
            }
            list.add(row);
        }
        return list;
    }

    /** The values chosen (comma-separated ids), one of every attribute of the goods, or null when that is not so. */
    private static List<String> attrNames(JsonObject g, String attrs) {
        List<String> models = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String id : attrs.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject v = value(g, id);
            if (v == null || models.contains(Store.text(v, "model"))) return null;
            models.add(Store.text(v, "model"));
        }
        for (JsonElement a : g.getAsJsonArray("attrs")) {
            String model = Store.text(a.getAsJsonObject(), "model");
            if (!models.contains(model)) return null;
            for (String id : attrs.split(",")) {
                JsonObject v = id.trim().isEmpty() ? null : value(g, id);
                if (v != null && Store.text(v, "model").equals(model)) names.add(Store.text(v, "val"));
            }
        }
        return names;
    }

    /** The price of the chosen values: the price of a priced value among them, else the goods' original price. */
    private static BigDecimal unitPrice(JsonObject g, String attrs) {
        for (String id : attrs.split(",")) {
            for (JsonElement p : g.getAsJsonArray("prices")) {
                if (Store.text(p.getAsJsonObject(), "fid").equals(id.trim())) return money(Store.text(p.getAsJsonObject(), "price"));
            }
        }
        return money(Store.text(g, "orign_price"));
    }

    private static JsonObject coupon(Store store, JsonObject g) {
        return store.find("mall_coupons", "id", Store.text(g, "coupon_id"));
    }

    private static JsonObject take(Store store, JsonObject user, String couponId) {
        for (JsonObject t : store.where("mall_coupon_takes", "coupon_id", couponId)) {
            if (Store.text(t, "m_id").equals(Store.text(user, "m_id"))) return t;
        }
        return null;
    }

    private static boolean passed(JsonObject coupon) {
        return coupon.get("end_time").getAsLong() < System.currentTimeMillis() / 1000;
    }

    /** An order as the lists and the detail show it, with its goods' name and pictures and its comment count. */
    private static JsonObject order(Store store, JsonObject o) {
        JsonObject row = o.deepCopy();
        JsonObject g = store.find("mall_goods", "id", Store.text(o, "goods_id"));
        row.addProperty("goods_name", Store.text(g, "goods_name"));
        row.addProperty("themes", Store.text(g, "themes"));
        row.addProperty("commet_len", store.where("mall_comments", "order_sn", Store.text(o, "order_sn")).size());
        return row;
    }

    /** Comments, newest first, with their writer's nickname and picture. */
    private static JsonArray comments(Store store, List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject c : sorted) {
            JsonObject row = c.deepCopy();
            JsonObject user = store.find("users", "m_id", Store.text(c, "m_id"));
            row.addProperty("nickname", Store.text(user, "nickname"));
            row.addProperty("abs_url", Store.text(user, "head_pic"));
            list.add(row);
        }
        return list;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}

/*
 * Part of the stand-in backend server (see StubServer): the wallet. Coupons, red packets, the red-packet rain, the
 * deposit, monthly/discount cards, the payment log, the recharge page and the orders of recharge, card and deposit
 * (ApiOrder/createOrder), and the WeChat Pay host (api.mch.weixin.qq.com), which answers as it does for an unknown
 * merchant. Payment services are not rebuilt: an order paid by Alipay, WeChat or UnionPay stays unpaid (their
 * stand-ins answer unpaid); an order paid from the balance (pay_type 3) is paid here at once.
 *
 * The balance and the deposit live on the users rows (balance; cash_pledge {need_user, need_price, need_status (the
 * pay_status: "0" none needed, "1" unpaid, "2" paid, "3" refund asked, "9" refunded), need_desc}; dis_info as the
 * user centre reads it). Tables: coupons {m_c_id, m_id, recharge_title, end_time "yyyy-MM-dd", status ("0" usable,
 * "1" used, "2" expired), m_r_id (optional)}, red_packets {id, m_id, money, is_user (1 usable), end_time},
 * red_rains {rid, img1, img2, rule [], c_time (s), speed (ms a packet falls), down_type, times (rounds a day),
 * money_per_click, max_money}, rain_rounds (written), discount_cards {dis_id, discount_title, discount_desc,
 * limit_count, price, price_desc, limit_days, on_sale}, member_cards {id, m_id, dis_id, end "yyyy-MM-dd"},
 * pay_logs {id, m_id, title, create_time, money, symbol ("0" spent, "1" received)}, recharge_options {mer_r_id,
 * price (paid), money (credited), coupon [{recharge_title, num}]}, wallet_orders and refunds (written).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletPart implements StubServer.Part {
    static final int PAGE = 10;
    static final String NOTIFY = "https://www.washapp.example/index.php/Api/Member/";

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // Member/userCoupon (MemberCouponPresenter): m_id, p, m_r_id, merchant_id, expire ("" usable ones, "1" used
        // and expired ones) -> data{list[{m_c_id, recharge_title, end_time, sign ("1" usable, "2" used,
        // "3" expired)}], total (all rows of that kind)}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            boolean expired = "1".equals(req.get("expire"));
            String mrid = given(req.get("m_r_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("coupons", "m_id", Store.text(user, "m_id"))) {
                if (!expired && !mrid.isEmpty() && !Store.text(c, "m_r_id").isEmpty() && !mrid.equals(Store.text(c, "m_r_id"))) continue;
                if (sign(c).equals("1") != expired) rows.add(c);
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.page(rows, req.getInt("p", 1), PAGE)) {
                JsonObject o = new JsonObject();
                o.addProperty("m_c_id", Store.text(c, "m_c_id"));
                o.addProperty("recharge_title", Store.text(c, "recharge_title"));
                o.addProperty("end_time", Store.text(c, "end_time"));
                o.addProperty("sign", sign(c));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", String.valueOf(rows.size()));
            return StubServer.Json.ok(data);
        }, "Member/userCoupon");

        // RedShare/getRed (RedPacketListPresenter): m_id, receive_id (the one chosen) -> data{list[{receive_id,
        // receive_money, is_user (1 usable), user_type (1 the chosen one)}]}, usable ones first.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> old = new ArrayList<>();
            for (JsonObject r : store.where("red_packets", "m_id", Store.text(user, "m_id"))) {
                if ("1".equals(Store.text(r, "is_user")) && Store.text(r, "end_time").compareTo(today()) < 0) r.addProperty("is_user", "0");
                ("1".equals(Store.text(r, "is_user")) ? rows : old).add(r);
            }
            rows.addAll(old);
            JsonArray list = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("receive_id", Store.text(r, "id"));
                o.addProperty("receive_money", Store.text(r, "money"));
                o.addProperty("is_user", "1".equals(Store.text(r, "is_user")) ? 1 : 0);
                o.addProperty("user_type", Store.text(r, "id").equals(req.get("receive_id")) ? 1 : 0);
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubServer.Json.ok(data);
        }, "RedShare/getRed");

        // Event/rainList (RedPackRainpresenter): m_id -> data{tips{img1, img2, rule[]}} of the rain on now.
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject rain = rain(store, "");
            if (rain == null) return StubServer.Json.fail("红包雨活动未开始");
            JsonObject tips = Store.copy(rain, "img1", "img2", "rule");
            JsonObject data = new JsonObject();
            data.add("tips", tips);
            return StubServer.Json.ok(data);
        }, "Event/rainList");

        // Event/rainStart: m_id, rid (empty before the first round) -> data{pop_msg ("" = may play, else why
        // not), c_list{rid, c_time, speed, down_type, pop_type}}; a round is counted against the day's rounds.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject rain = rain(store, req.get("rid"));
            JsonObject data = new JsonObject();
            JsonObject list = rain == null ? new JsonObject() : Store.copy(rain, "rid", "c_time", "speed", "down_type");
            list.addProperty("pop_type", Store.text(rain, "down_type"));
            data.add("c_list", list);
            if (rain == null) {
                data.addProperty("pop_msg", "红包雨活动未开始");
                return StubServer.Json.ok(data);
            }
            int played = 0;
            for (JsonObject r : rounds(store, user, rain)) {
                if (Store.text(r, "started").startsWith(today())) played++;
            }
            if (played >= Integer.parseInt(Store.text(rain, "times"))) {
                data.addProperty("pop_msg", "今天的红包雨次数已用完，明天再来吧");
                return StubServer.Json.ok(data);
            }
            JsonObject round = new JsonObject();
            round.addProperty("m_id", Store.text(user, "m_id"));
            round.addProperty("rid", Store.text(rain, "rid"));
            round.addProperty("started", Store.now("yyyy-MM-dd HH:mm:ss"));
            round.addProperty("finished", "0");
            store.insert("rain_rounds", round);
            data.addProperty("pop_msg", "");
            return StubServer.Json.ok(data);
        }, "Event/rainStart");

        // Event/rainFinish: m_id, rid, total (packets that fell), click (caught) -> data{f_list{award ("0" none,
        // "1" won), text, jump ("1" red packets)}}; the prize is a red packet of money_per_click a catch (at most
        // max_money), stored for the user.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject rain = store.find("red_rains", "rid", req.get("rid"));
            JsonObject round = null;
            for (JsonObject r : rounds(store, user, rain)) {
                if ("0".equals(Store.text(r, "finished"))) round = r;
            }
            if (round == null) return StubServer.Json.fail("本轮红包雨已结束");
            int total = Integer.parseInt(Store.text(rain, "c_time")) * 4;
            int click = req.getInt("click", -1);
            if (click < 0 || click > total || req.getInt("total", -1) != total) return StubServer.Json.fail("游戏数据有误");
            round.addProperty("finished", "1");
            round.addProperty("click", click);
            JsonObject list = new JsonObject();
            BigDecimal money = new BigDecimal(Store.text(rain, "money_per_click")).multiply(new BigDecimal(click))
                    .min(new BigDecimal(Store.text(rain, "max_money"))).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (money.signum() == 0) {
                list.addProperty("award", "0");
                list.addProperty("text", "");
                list.addProperty("jump", "");
            } else {
                JsonObject red = new JsonObject();
                red.addProperty("m_id", Store.text(user, "m_id"));
                red.addProperty("money", money.toPlainString());
                red.addProperty("is_user", "1");
                red.addProperty("end_time", day(30));
                store.insert("red_packets", red);
                round.addProperty("receive_id", Store.text(red, "id"));
                list.addProperty("award", "1");
                list.addProperty("text", "恭喜获得" + money.toPlainString() + "元红包");
                list.addProperty("jump", "1");
            }
            JsonObject data = new JsonObject();
            data.add("f_list", list);
            return StubServer.Json.ok(data);
        }, "Event/rainFinish");

        // CashPledge/myCashStatus (MyCashStatusPresenter): m_id -> data{pay_status, pay_price, cash_desc}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject cash = cash(user);
            JsonObject data = new JsonObject();
            data.addProperty("pay_status", Store.text(cash, "need_status"));
            data.addProperty("pay_price", Store.text(cash, "need_price"));
            data.addProperty("cash_desc", Store.text(cash, "need_desc"));
            return StubServer.Json.ok(data);
        }, "CashPledge/myCashStatus");

        // CashPledge/cashOrderAdd: m_id -> a deposit order, data{order_sn, money, aliP_notify_url, wXin_notify_url}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject cash = cash(user);
            if (!"1".equals(Store.text(cash, "need_status"))) return StubServer.Json.fail("您无需缴纳押金");
            JsonObject order = order(store, user, "1", "", Store.text(cash, "need_price"));
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", Store.text(order, "order_sn"));
            data.addProperty("money", Store.text(order, "money"));
            data.addProperty("aliP_notify_url", NOTIFY + "alipayNotify");
            data.addProperty("wXin_notify_url", NOTIFY + "wXinNotify");
            return StubServer.Json.ok(data, "下单成功");
        }, "CashPledge/cashOrderAdd");

        // CashPledge/cashRefund (CashRefundPresenter): m_id, reback_type ("1" Alipay, "2" WeChat, "3" bank card),
        // reback_account -> the deposit's refund is asked (need_status 3).
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String account = req.get("reback_account").trim();
            if (account.isEmpty()) return StubServer.Json.fail("请输入退款账号");
            if (!req.get("reback_type").matches("[123]")) return StubServer.Json.fail("请选择退款方式");
            String refused = askRefund(store, user, req.get("reback_type"), account);
            return refused != null ? StubServer.Json.fail(refused) : StubServer.Json.ok(null, "退款申请已提交，押金将在1-7个工作日内退回");
        }, "CashPledge/cashRefund");

        // DiscountAct/discountList (DiscountListPresenter): m_id -> data[{dis_id, discount_title, discount_desc,
        // limit_count}] of the cards on sale.
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonArray list = new JsonArray();
            for (JsonObject c : store.where("discount_cards", "on_sale", "1")) {
                list.add(Store.copy(c, "dis_id", "discount_title", "discount_desc", "limit_count"));
            }
            return StubServer.Json.ok(list);
        }, "DiscountAct/discountList");

        // DiscountAct/cardDetail (CardDetailPresenter): m_id, dis_id -> data{card_data{discount_desc, limit_count,
        // price_desc, limit_days}}
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject card = card(store, req.get("dis_id"));
            if (card == null) return StubServer.Json.fail("该卡已下架");
            JsonObject data = new JsonObject();
            data.add("card_data", Store.copy(card, "discount_desc", "limit_count", "price_desc", "limit_days"));
            return StubServer.Json.ok(data);
        }, "DiscountAct/cardDetail");

        // DiscountAct/cardOrderAdd: m_id, dis_id -> data{money} (the price to pay; the order itself is made by
        // ApiOrder/createOrder with order_type 5).
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject card = card(store, req.get("dis_id"));
            if (card == null) return StubServer.Json.fail("该卡已下架");
            JsonObject data = new JsonObject();
            data.addProperty("money", Store.text(card, "price"));
            return StubServer.Json.ok(data);
        }, "DiscountAct/cardOrderAdd");

        // DiscountAct/myCardList (MyCardListPresenter): m_id -> data{card_list[{discount_desc, limit_count,
        // left_days}], total_left_days} (days from today to each card's end; 0 once it has ended)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonObject mc : store.where("member_cards", "m_id", Store.text(user, "m_id"))) {
                JsonObject c = store.find("discount_cards", "dis_id", Store.text(mc, "dis_id"));
                JsonObject o = Store.copy(c, "discount_desc", "limit_count");
                long left = leftDays(Store.text(mc, "end"));
                o.addProperty("left_days", String.valueOf(left));
                total += left;
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("card_list", list);
            data.addProperty("total_left_days", total);
            return StubServer.Json.ok(data);
        }, "DiscountAct/myCardList");

        // Member/payLog (MemberPayLogPresenter): m_id, p -> data[{title, create_time, money, symbol}], newest first
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> rows = store.where("pay_logs", "m_id", Store.text(user, "m_id"));
            Collections.reverse(rows);
            JsonArray list = new JsonArray();
            for (JsonObject r : Store.page(rows, req.getInt("p", 1), PAGE)) {
                list.add(Store.copy(r, "title", "create_time", "money", "symbol"));
            }
            return StubServer.Json.ok(list);
        }, "Member/payLog");

        // Member/rechangepage (RechangePagePresenter; the earlier version's ShopFgt): m_id -> data{account, head_pic,
        // recharge[{mer_r_id, price, money, coupon[{m_r_id, recharge_title, num}]}]}: the offers of the user's
        // merchant (of the current machine, else of the user's school)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String merchant = merchant(store, user);
            if (merchant.isEmpty()) return StubServer.Json.fail("请先绑定洗衣机后再充值");
            JsonArray offers = new JsonArray();
            for (JsonObject r : store.where("recharge_options", "merchant_id", merchant)) {
                offers.add(Store.copy(r, "mer_r_id", "price", "money", "coupon"));
            }
            if (offers.size() == 0) return StubServer.Json.fail("该商家暂未开通充值");
            JsonObject data = Store.copy(user, "account", "head_pic");
            data.add("recharge", offers);
            return StubServer.Json.ok(data);
        }, "Member/rechangepage");

        // Member/rechange (RechangePagePresenter; PayForFrigmentAty): m_id, account (the registered phone to credit),
        // mer_r_id -> an unpaid recharge order, data{order_sn, money, pay_info (the Alipay order string)}; the earlier
        // version asks its status with Member/findStatus
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject option = store.find("recharge_options", "mer_r_id", req.get("mer_r_id"));
            if (option == null) return StubServer.Json.fail("请选择充值金额");
            String phone = req.get("account").trim();
            if (!AccountPart.isPhone(phone)) return StubServer.Json.fail("请输入正确的手机号");
            if (store.find("users", "account", phone) == null) return StubServer.Json.fail("该账号未注册");
            JsonObject order = order(store, user, "4", Store.text(option, "mer_r_id"), Store.text(option, "price"));
            order.addProperty("account", phone);
            JsonObject data = Store.copy(order, "order_sn", "money");
            data.addProperty("pay_info", alipayOrder(Store.text(order, "order_sn"), Store.text(order, "money")));
            return StubServer.Json.ok(data, "下单成功");
        }, "Member/rechange");

        // WeChat Pay's unified order (WxAdvancedOrderModel): XML in, XML out; no merchant is known here, so it
        // answers as WeChat Pay does for an unknown merchant.
        server.on(req -> {
            // This stub never answers SUCCESS or a prepay_id, whatever the body holds, and looks
            // at nothing but mch_id, reading it with a regex rather than parsing the XML. WeChat
            // Pay's unified order also checks the signature and the other required fields, and for
            // a known merchant whose request is valid it returns return_code SUCCESS with a
            // prepay_id.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<mch_id>(?:<!\\[CDATA\\[)?([^<\\]]*)").matcher(req.body);
            String mch = m.find() ? m.group(1) : "";
            String msg = mch.matches("\\d+") ? "商户号mch_id与appid不匹配" : "mch_id参数格式错误";
            return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[" + msg + "]]></return_msg></xml>";
        }, "pay/unifiedorder");
    }

    /** ApiOrder/createOrder (WashPart's path) for the wallet's orders (NetRechangePresenter, NetCardDetailPresenter,
     * CreateOrderPresenter): m_id, order_type ("1" deposit, "4" recharge with mer_r_id, "5" card with dis_id,
     * "7" deposit refund), pay_type ("1" Alipay, "2" WeChat, "3" balance, "11" UnionPay) -> data{order_type,
     * order_sn, pay_type, no_call, pay_info, wx_info{...}}. A balance payment is done here; the others stay
     * unpaid until the payment service says otherwise, which its stand-in never does.
     */
    static Object createOrder(Store store, Req req) {
        JsonObject user = store.member(req);
        if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
        String type = req.get("order_type");
        JsonObject data = new JsonObject();
        data.addProperty("order_type", type);
        if (type.equals("7")) {
            String refused = askRefund(store, user, "", "");
            return refused != null ? StubServer.Json.fail(refused) : StubServer.Json.ok(data, "押金退款申请已提交，将在1-7个工作日内退回");
        }
        String item;
        String money;
        if (type.equals("1")) {
            if (!"1".equals(Store.text(cash(user), "need_status"))) return StubServer.Json.fail("您无需缴纳押金");
            item = "";
            money = Store.text(cash(user), "need_price");
        } else if (type.equals("4")) {
            JsonObject option = store.find("recharge_options", "mer_r_id", req.get("mer_r_id"));
            if (option == null) return StubServer.Json.fail("请选择充值金额");
            if (req.get("pay_type").equals("3")) return StubServer.Json.fail("充值不能使用余额支付");
            item = Store.text(option, "mer_r_id");
            money = Store.text(option, "price");
        } else if (type.equals("5")) {
            JsonObject card = card(store, req.get("dis_id"));
            if (card == null) return StubServer.Json.fail("该卡已下架");
            item = Store.text(card, "dis_id");
            money = Store.text(card, "price");
        } else {
            return StubServer.Json.fail("订单类型错误");
        }
        String pay = req.get("pay_type");
        if (!pay.matches("1|2|3|11")) return StubServer.Json.fail("请选择支付方式");
        JsonObject order = order(store, user, type, item, money);
        order.addProperty("pay_type", pay);
        data.addProperty("order_sn", Store.text(order, "order_sn"));
        data.addProperty("pay_type", pay);
        data.addProperty("no_call", pay.equals("3") ? 1 : 0);
        if (pay.equals("3")) {
            BigDecimal balance = new BigDecimal(Store.or(Store.text(user, "balance"), "0"));
            if (balance.compareTo(new BigDecimal(money)) < 0) {
                store.remove("wallet_orders", order);
                return StubServer.Json.fail("余额不足，请先充值");
            }
            user.addProperty("balance", balance.subtract(new BigDecimal(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            paid(store, user, order);
            return StubServer.Json.ok(data, "支付成功");
        }
        payData(data, pay, Store.text(order, "order_sn"), money);
        return StubServer.Json.ok(data, "下单成功");
    }

    /**
     * What the app hands an unpaid order's payment service (pay_type "1" Alipay, "11" UnionPay, else WeChat): the Alipay
     * order string or UnionPay's order number in pay_info, or WeChat's request in wx_info.
     */
    static void payData(JsonObject data, String pay, String orderSn, String money) {
        if (pay.equals("1")) {
            data.addProperty("pay_info", alipayOrder(orderSn, money));
        } else if (pay.equals("11")) {
            data.addProperty("pay_info", orderSn);
        } else {
            JsonObject wx = new JsonObject();
            // The app id, partner id and sign go out empty here. A real WeChat Pay app request
            // carries the merchant's app id and partner id, and a sign computed over these fields,
            // so the WeChat client refuses a request built from this data.
            for (String f : new String[]{"appid", "partnerid", "sign"}) wx.addProperty(f, "");
            // This prepay id is made here from the order number. With WeChat Pay it comes from the
            // unified order's answer, which this stub never gives, so no payment can start from
            // it.
            wx.addProperty("prepayid", "wx" + orderSn);
            wx.addProperty("noncestr", Store.token());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            data.add("wx_info", wx);
        }
    }

    // ---- helpers ----

    /** The coupon's sign: "1" usable, "2" used, "3" expired (by status or by its end date). */
    static String sign(JsonObject c) {
        String status = Store.text(c, "status");
        if (status.equals("1")) return "2";
        if (status.equals("2") || Store.text(c, "end_time").compareTo(today()) < 0) return "3";
        return "1";
    }

    /** The rain of that rid, or (rid empty) the first one. */
    private static JsonObject rain(Store store, String rid) {
        if (!rid.isEmpty()) return store.find("red_rains", "rid", rid);
        List<JsonObject> rains = store.rows("red_rains");
        return rains.isEmpty() ? null : rains.get(0);
    }

    private static List<JsonObject> rounds(Store store, JsonObject user, JsonObject rain) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where("rain_rounds", "m_id", Store.text(user, "m_id"))) {
            if (Store.text(r, "rid").equals(Store.text(rain, "rid"))) out.add(r);
        }
        return out;
    }

    /** The user's deposit (none needed when the row has none). */
    private static JsonObject cash(JsonObject user) {
        if (!user.has("cash_pledge")) {
            JsonObject c = new JsonObject();
            c.addProperty("need_user", 0);
            c.addProperty("need_price", "0.00");
            c.addProperty("need_status", "0");
            c.addProperty("need_desc", "");
            return c;
        }
        return user.getAsJsonObject("cash_pledge");
    }

    /** Asks the refund of a paid deposit; why it is refused, or null. */
    private static String askRefund(Store store, JsonObject user, String type, String account) {
        JsonObject cash = cash(user);
        String status = Store.text(cash, "need_status");
        if (status.equals("3")) return "押金退款处理中，请耐心等待";
        if (!status.equals("2")) return "您当前没有可退的押金";
        cash.addProperty("need_status", "3");
        cash.addProperty("need_desc", "押金退款中");
        JsonObject refund = new JsonObject();
        refund.addProperty("m_id", Store.text(user, "m_id"));
        refund.addProperty("money", Store.text(cash, "need_price"));
        refund.addProperty("reback_type", type);
        refund.addProperty("reback_account", account);
        refund.addProperty("time", Store.now("yyyy-MM-dd HH:mm:ss"));
        store.insert("refunds", refund);
        return null;
    }

    private static JsonObject card(Store store, String disId) {
        JsonObject card = store.find("discount_cards", "dis_id", disId);
        return card != null && "1".equals(Store.text(card, "on_sale")) ? card : null;
    }

    /** A new unpaid order. */
    private static JsonObject order(Store store, JsonObject user, String type, String item, String money) {
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (store.nextId("wallet_orders") + 1000));
        o.addProperty("m_id", Store.text(user, "m_id"));
        o.addProperty("order_type", type);
        o.addProperty("item", item);
        o.addProperty("money", money);
        o.addProperty("status", "0");
        o.addProperty("time", Store.now("yyyy-MM-dd HH:mm:ss"));
        return store.insert("wallet_orders", o);
    }

    /** What a paid order gives: the deposit paid, or the card's days; and a line in the payment log. */
    private static void paid(Store store, JsonObject user, JsonObject order) {
        order.addProperty("status", "1");
        String type = Store.text(order, "order_type");
        String title;
        if (type.equals("1")) {
            JsonObject cash = cash(user);
            cash.addProperty("need_status", "2");
            cash.addProperty("need_desc", "已缴纳押金");
            user.add("cash_pledge", cash);
            title = "缴纳押金";
        } else {
            JsonObject card = store.find("discount_cards", "dis_id", Store.text(order, "item"));
            int days = Integer.parseInt(Store.text(card, "limit_days"));
            JsonObject mine = new JsonObject();
            mine.addProperty("m_id", Store.text(user, "m_id"));
            mine.addProperty("dis_id", Store.text(card, "dis_id"));
            mine.addProperty("end", day(days));
            store.insert("member_cards", mine);
            JsonObject dis = new JsonObject();
            dis.addProperty("dis_user", 1);
            dis.addProperty("dis_type", "1");
            dis.addProperty("dis_num", Store.text(card, "limit_count"));
            dis.addProperty("dis_desc", Store.text(card, "discount_desc"));
            dis.addProperty("left_days", days);
            dis.addProperty("total_left_days", days);
            dis.addProperty("buy_card", 1);
            user.add("dis_info", dis);
            title = "购买" + Store.text(card, "discount_title");
        }
        JsonObject log = new JsonObject();
        log.addProperty("m_id", Store.text(user, "m_id"));
        log.addProperty("title", title);
        log.addProperty("create_time", Store.now("yyyy-MM-dd HH:mm:ss"));
        log.addProperty("money", Store.text(order, "money"));
        log.addProperty("symbol", "0");
        store.insert("pay_logs", log);
    }

    /** The Alipay order string of an unpaid order. */
    static String alipayOrder(String orderSn, String money) {
        // The string has an empty app_id and no sign, charset, timestamp, version or biz_content,
        // and it puts out_trade_no and total_amount at the top level. An Alipay app-pay order
        // string is signed by the merchant and carries those two values inside biz_content, so
        // Alipay rejects this one.
        return "app_id=&method=alipay.trade.app.pay&out_trade_no=" + orderSn + "&total_amount="
                + money + "&notify_url=" + NOTIFY + "alipayNotify";
    }

    /** The user's merchant: of the current machine, else of the user's school; "" with neither. */
    static String merchant(Store store, JsonObject user) {
        JsonObject m = WashPart.machine(store, Store.text(user, "goods_id"));
        if (m != null) return WashPart.merchant(store, m);
        return Store.text(store.find("schools", "school_id", Store.text(user, "school_id")), "merchant_id");
    }

    /** A field the app sent, "" when it sent nothing (a null comes as "" or "null"). */
    private static String given(String value) {
        return value.equals("null") ? "" : value;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The date the given number of days from today. */
    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Whole days from today to the end date, 0 once it is past. */
    static long leftDays(String end) throws java.text.ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long diff = f.parse(end).getTime() - f.parse(today()).getTime();
        return Math.max(0, TimeUnit.MILLISECONDS.toDays(diff));
    }
}

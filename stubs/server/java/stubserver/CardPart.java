/*
 * Part of the stand-in backend server (see StubServer): campus cards.
 *
 * Cloud cards (api/Yun/*, the cloudcard screens and the dorm manager's ysk_* screens). Tables: yun_merchants {id,
 * merchant_name} (the schools), yun_grades / yun_classes {name}, yun_devices {ercode (the text after "=" in the
 * device's QR code), goods_number, merchant_id}, yun_cards {id, card_code, m_id (the owner, "" when unbound), parents
 * (members who bound it again as family), nickname, card_type 1-4, card_no, classname, others, merchant_id, status
 * (1 valid, 2 lost, 3 replaced, 4 frozen, 9 cancelled), balance, give_balance, price_balance, create_time,
 * update_time, loss_time, supplement_time}, yun_orders {card_code, m_id, order_sn, order_type (15 recharge,
 * 16 spending), pay_price (the amount the card gained or spent), order_price (paid), balance (the card's after it),
 * pay_status (0 unpaid), merchant_id, create_time, pay_time}, yun_prices {id, merchant_id, money (credited), price
 * (paid), give_money, ... as CloudGetPrices.DataBean reads them}. A dorm manager is a user with is_yun_manager "1"
 * and yun_merchant_id.
 * A washer reports the card laid on its reader (washer/readcard, as the washer does; tests send it the way the device
 * would); the next long poll (WashPart's washer/pullnewstatus) whose subscription names "/device/<number>/*" gets
 * {"code":0,"topic":"/device/<number>/card_id","data":{"card_id":...}} (a poll_messages row).
 *
 * Laundry (water) cards (wechat Api/member/*, Card/select_card, the laundrycard screens). Tables: laundry_cards
 * {id, card_code, m_id, balance, merchant_id, school, name, tel, current_class, student_id, status (1 normal, 2 lost,
 * 3 disabled, 4 to write, 5 to open)}, laundry_credits {card_code, money, create_time, status text} (top-ups waiting to
 * be written to the card), card_recharges {mer_r_id, merchant_id, price, money, title}, card_orders {order_sn, m_id,
 * card_code, order_head ("lo" loss fee, "rf" top-up), mer_r_id, pay_type, price, pay_status, used}, pay_types
 * {pay_type, tittle, adv} (ApiIndex/payTypeCtrl).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CardPart implements StubServer.Part {
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // ---- cloud cards: binding ----

        // MerchantListPresenter: no fields -> data{merchants [{id, merchant_name}], grades, classes}
        server.on(req -> {
            JsonObject data = new JsonObject();
            JsonArray merchants = new JsonArray();
            for (JsonObject m : store.rows("yun_merchants")) merchants.add(Store.copy(m, "id", "merchant_name"));
            data.add("merchants", merchants);
            data.add("grades", names(store, "yun_grades"));
            data.add("classes", names(store, "yun_classes"));
            return yun(1, 1, "ok", data);
        }, "Yun/getBaseInfo");

        // BindScanCardActivity, ysk_sgkgl: m_id, ercode (from the device's QR code) -> data{goods_number}
        server.on(req -> {
            if (store.member(req) == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject device = store.find("yun_devices", "ercode", req.get("ercode").trim());
            if (device == null) return yun(0, 0, "设备不存在，请扫描洗衣机上的二维码", null);
            JsonObject data = new JsonObject();
            data.addProperty("goods_number", Store.text(device, "goods_number"));
            return yun(1, 1, "ok", data);
        }, "Yun/getNumberByErcode");

        // The washer reports the card on its reader: goods_number, card_id. The report waits in poll_messages for the
        // next long poll (WashPart's washer/pullnewstatus) subscribed to "/device/<number>/*".
        server.on(req -> {
            if (store.find("yun_devices", "goods_number", req.get("goods_number")) == null) return StubServer.Json.fail("设备不存在");
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "ok");
            answer.addProperty("code", 0);
            answer.addProperty("topic", "/device/" + req.get("goods_number") + "/card_id");
            JsonObject data = new JsonObject();
            data.addProperty("card_id", req.get("card_id"));
            answer.add("data", data);
            JsonObject message = new JsonObject();
            message.addProperty("topic", Store.text(answer, "topic"));
            message.add("message", answer);
            store.table("poll_messages").add(message);
            Store.log("device " + req.get("goods_number") + " read card " + req.get("card_id"));
            return StubServer.Json.ok(null, "ok");
        }, "washer/readcard");

        // BindCardActivity, CardExsitMerchantsPresenter, ysk_sgkgl: card_code, m_id, eq_code (the device's ercode).
        // status 1 code 0 with data.merchant_info: the card may be bound; status 1 code 1: the user has it already;
        // status 0 code -3: a card of the manager's school, bound; code -4: bound by another user (family binding
        // offered); code 1: refused.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 1, AccountPart.SIGNED_OUT, null);
            JsonObject device = store.find("yun_devices", "ercode", req.get("eq_code"));
            if (device == null) return yun(0, 1, "设备不存在，请重新扫描设备二维码", null);
            if (req.get("card_code").trim().isEmpty()) return yun(0, 1, "未读取到卡号", null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || (Store.text(card, "m_id").isEmpty() && status(card) == 1)) {
                String merchant = card == null ? Store.text(device, "merchant_id") : Store.text(card, "merchant_id");
                JsonObject data = new JsonObject();
                data.add("merchant_info", merchantInfo(store, merchant));
                return yun(1, 0, "读卡成功，请填写持卡人信息", data);
            }
            if (status(card) != 1) return yun(0, 1, "该卡已挂失或停用");
            if (boundTo(card, user)) return yun(1, 1, "您已绑定该卡");
            if (manages(user, card)) return yun(0, -3, "该卡已绑定");
            return yun(0, -4, "该卡已被其他用户绑定，是否作为家长绑定该卡？");
        }, "Yun/cardExsits");

        // StudentBindCardActivity, CardExsitPresenter: m_id, card_code (8 digits) -> status 1 code 0 with data
        // [{merchant_name, merchant_id}] (empty for a new card); otherwise as cardExsits.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 1, AccountPart.SIGNED_OUT, null);
            String code = req.get("card_code").trim();
            if (!code.matches("\\d{8}")) return yun(0, 1, "请输入8位云刷卡编号");
            JsonObject card = store.find("yun_cards", "card_code", code);
            JsonArray data = new JsonArray();
            if (card == null) return yun(1, 0, "卡号可用", data);
            if (Store.text(card, "m_id").isEmpty() && status(card) == 1) {
                JsonObject info = merchantInfo(store, Store.text(card, "merchant_id"));
                data.add(info);
                return yun(1, 0, "卡号可用", data);
            }
            if (status(card) != 1) return yun(0, 1, "该卡已挂失或停用");
            if (boundTo(card, user)) return yun(1, 1, "您已绑定该卡");
            return yun(0, -4, "该卡已被其他用户绑定，是否作为家长绑定该卡？");
        }, "Yun/cardExsitsRecord");

        // BindCardPresenter: Yun/band (BindCardActivity: card read by a device, with eq_code) and Yun/homeBand
        // (StudentBindCardActivity: an 8-digit number typed in): m_id, card_code, card_type, card_no, others,
        // nickname, classname, merchant_id [, eq_code]
        server.on(req -> bind(store, req, req.key.endsWith("homeband")), "Yun/band", "Yun/homeBand");

        // The family binding offered for a card another user has bound: m_id, card_code
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || Store.text(card, "m_id").isEmpty()) return yun(0, 0, "该卡未被绑定，请直接绑卡");
            if (status(card) != 1) return yun(0, 0, "该卡已挂失或停用");
            if (boundTo(card, user)) return yun(0, 0, "您已绑定该卡");
            parents(card).add(Store.text(user, "m_id"));
            return yun(1, 1, "绑定成功，可在云卡管理中查看该卡");
        }, "Yun/secondBand");

        // ---- cloud cards: the user's cards ----

        // CloudCardListPresenter: m_id, card_code (one card: the user's, or one of the manager's school) or
        // show_all "1" (also replaced and cancelled cards) -> data [cards], yun_refund_money
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            String code = req.get("card_code").trim();
            boolean all = "1".equals(req.get("show_all"));
            JsonArray data = new JsonArray();
            BigDecimal refund = BigDecimal.ZERO;
            for (JsonObject card : store.rows("yun_cards")) {
                boolean mine = boundTo(card, user);
                if (code.isEmpty() ? !mine || (!all && status(card) > 2) : !code.equals(Store.text(card, "card_code")) || !(mine || manages(user, card))) continue;
                data.add(cardRow(card));
                refund = refund.add(money(Store.text(card, "price_balance")));
            }
            if (!code.isEmpty() && data.size() == 0) return yun(0, 0, "卡片不存在或无权查看");
            JsonObject answer = yun(1, 1, "ok", data);
            answer.addProperty("yun_refund_money", refund.setScale(2).toPlainString());
            return answer;
        }, "Yun/cardList");

        // CloudCardInfoPresenter: m_id, card_code -> data (the card with merchant_name)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !boundTo(card, user)) return yun(0, 0, "卡片不存在");
            JsonObject data = cardRow(card);
            data.addProperty("merchant_name", Store.text(merchantInfo(store, Store.text(card, "merchant_id")), "merchant_name"));
            return yun(1, 0, "ok", data);
        }, "Yun/cardInfo");

        // CardLossPresenter: m_id, card_code
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !boundTo(card, user)) return yun(0, 0, "卡片不存在");
            if (status(card) == 2) return yun(0, 0, "该卡已挂失，请勿重复操作");
            if (status(card) != 1) return yun(0, 0, "该卡已停用");
            card.addProperty("status", 2);
            card.addProperty("loss_time", now());
            return yun(1, 1, "挂失成功，卡内余额已冻结");
        }, "Yun/cardLoss");

        // UnbindPresenter: m_id, card_code (its token goes under "token"). The owner's unbinding frees the card (its
        // family bindings go with it); a family member's removes only theirs.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !boundTo(card, user)) return yun(0, 0, "卡片不存在");
            String mid = Store.text(user, "m_id");
            if (mid.equals(Store.text(card, "m_id"))) {
                card.addProperty("m_id", "");
                card.add("parents", new JsonArray());
            } else {
                JsonArray left = new JsonArray();
                for (JsonElement p : parents(card)) if (!p.getAsString().equals(mid)) left.add(p);
                card.add("parents", left);
            }
            card.addProperty("update_time", now());
            return yun(1, 1, "解绑成功");
        }, "Yun/unBand");

        // CloudAddOthersPresenter: m_id, card_code, others (the remark, at most 8 characters)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !boundTo(card, user)) return yun(0, 0, "卡片不存在");
            String others = req.get("others").trim();
            if (others.codePointCount(0, others.length()) > 8) return yun(0, 0, "备注最多8个字");
            card.addProperty("others", others);
            return yun(1, 1, "备注已保存");
        }, "Yun/addOthers");

        // CloudCardUpdatePresenter (UpDateActivity): card_code, m_id, classname, card_type, card_no, others
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !boundTo(card, user)) return yun(0, 0, "卡片不存在");
            if (!req.get("card_type").matches("[1-4]")) return yun(0, 0, "请选择卡类型");
            String others = req.get("others").trim();
            if (others.codePointCount(0, others.length()) > 8) return yun(0, 0, "备注最多8个字");
            card.addProperty("classname", req.get("classname").trim());
            card.addProperty("card_type", Integer.parseInt(req.get("card_type")));
            card.addProperty("card_no", req.get("card_no").trim());
            card.addProperty("others", others);
            card.addProperty("update_time", now());
            return yun(1, 1, "修改成功");
        }, "Yun/cardUpdate");

        // ReplaceCardPresenter: m_id, loss_code (the lost card), card_code (the new one), card_type, card_no, others,
        // nickname. The new card takes over the lost card's holder, school, class and balances.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject old = store.find("yun_cards", "card_code", req.get("loss_code").trim());
            if (old == null || !Store.text(user, "m_id").equals(Store.text(old, "m_id"))) return yun(0, 0, "原卡不存在");
            if (status(old) != 2) return yun(0, 0, "原卡未挂失，无需补卡");
            String code = req.get("card_code").trim();
            if (code.isEmpty()) return yun(0, 0, "请输入新卡编号");
            JsonObject card = store.find("yun_cards", "card_code", code);
            if (card != null && (!Store.text(card, "m_id").isEmpty() || status(card) != 1)) return yun(0, 0, "新卡已被使用，请换新卡重试");
            if (card == null) {
                card = new JsonObject();
                card.addProperty("card_code", code);
                store.insert("yun_cards", card);
            }
            card.addProperty("m_id", Store.text(old, "m_id"));
            card.add("parents", parents(old).deepCopy());
            card.addProperty("nickname", req.get("nickname").trim().isEmpty() ? Store.text(old, "nickname") : req.get("nickname").trim());
            card.addProperty("card_type", req.get("card_type").matches("[1-4]") ? Integer.parseInt(req.get("card_type")) : old.get("card_type").getAsInt());
            card.addProperty("card_no", req.get("card_no").trim());
            card.addProperty("others", req.get("others").trim());
            card.add("classname", old.get("classname"));
            card.add("merchant_id", old.get("merchant_id"));
            for (String f : new String[]{"balance", "give_balance", "price_balance"}) {
                card.add(f, old.get(f));
                old.addProperty(f, "0.00");
            }
            card.addProperty("status", 1);
            card.addProperty("create_time", now());
            card.addProperty("loss_time", 0);
            old.addProperty("status", 3);
            old.addProperty("supplement_time", now());
            return yun(1, 1, "补卡成功");
        }, "Yun/supplement");

        // CloudAll/Cost/RechargeFragment: card_code, m_id [, type 1 recharges / 2 spending] -> data [orders], newest
        // first
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !(boundTo(card, user) || manages(user, card))) return yun(0, 0, "卡片不存在");
            String type = req.get("type");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : store.where("yun_orders", "card_code", Store.text(card, "card_code"))) {
                if (time(o, "pay_status") == 0) continue;
                int t = o.get("order_type").getAsInt();
                if (type.isEmpty() || (type.equals("1") && t == 15) || (type.equals("2") && t == 16)) orders.add(o);
            }
            orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
            return yun(1, 1, "ok", Store.GSON.toJsonTree(orders));
        }, "Yun/orderList");

        // CloudGetPricesPresenter (RechangeActivity): m_id, card_code -> data [the price options of the card's school]
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !boundTo(card, user)) return yun(0, 0, "卡片不存在");
            return yun(1, 1, "ok", Store.GSON.toJsonTree(store.where("yun_prices", "merchant_id", Store.text(card, "merchant_id"))));
        }, "Yun/getPrices");

        // NetRechangePresenter.requestOrderCloudCard (RechangeActivity): m_id, card_code, mer_id, order_price (the
        // option's money), pay_price (its price), pay_type ("3" balance, "1" Alipay, "2" WeChat, "11" UnionPay). The
        // balance pays at once: the price leaves it, the card gains money (price_balance the price, give_balance the
        // gift) and a paid recharge record; the others get their payment data and an unpaid record.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject card = store.find("yun_cards", "card_code", req.get("card_code").trim());
            if (card == null || !boundTo(card, user)) return StubServer.Json.fail("卡片不存在");
            if (status(card) != 1) return StubServer.Json.fail("该卡已挂失或停用");
            JsonObject option = null;
            for (JsonObject o : store.where("yun_prices", "merchant_id", Store.text(card, "merchant_id"))) {
                if (money(Store.text(o, "money")).compareTo(money(req.get("order_price"))) == 0
                        && money(Store.text(o, "price")).compareTo(money(req.get("pay_price"))) == 0) option = o;
            }
            if (option == null) return StubServer.Json.fail("请选择充值金额");
            String pay = req.get("pay_type");
            if (!pay.matches("1|2|3|11")) return StubServer.Json.fail("暂不支持该支付方式");
            BigDecimal price = money(Store.text(option, "price"));
            JsonObject order = new JsonObject();
            order.addProperty("card_code", Store.text(card, "card_code"));
            order.addProperty("m_id", Store.text(user, "m_id"));
            order.addProperty("order_sn", "YC" + System.currentTimeMillis() + store.nextId("yun_orders"));
            order.addProperty("order_type", 15);
            order.addProperty("pay_price", Store.text(option, "money"));
            order.addProperty("order_price", Store.text(option, "price"));
            order.addProperty("balance", Store.text(card, "balance"));
            order.addProperty("pay_status", 0);
            order.add("merchant_id", card.get("merchant_id"));
            order.addProperty("create_time", now());
            order.addProperty("pay_time", 0);
            JsonObject data = new JsonObject();
            data.addProperty("order_type", "15");
            data.addProperty("order_sn", Store.text(order, "order_sn"));
            data.addProperty("pay_type", pay);
            data.addProperty("no_call", pay.equals("3") ? 1 : 0);
            if (!pay.equals("3")) {
                WalletPart.payData(data, pay, Store.text(order, "order_sn"), price.toPlainString());
                store.insert("yun_orders", order);
                return StubServer.Json.ok(data, "下单成功");
            }
            BigDecimal balance = money(Store.text(user, "balance"));
            if (balance.compareTo(price) < 0) return StubServer.Json.fail("余额不足，请先充值");
            user.addProperty("balance", balance.subtract(price).setScale(2).toPlainString());
            for (String[] add : new String[][]{{"balance", "money"}, {"price_balance", "price"}, {"give_balance", "give_money"}}) {
                card.addProperty(add[0], money(Store.text(card, add[0])).add(money(Store.text(option, add[1]))).setScale(2).toPlainString());
            }
            order.addProperty("balance", Store.text(card, "balance"));
            order.addProperty("pay_status", 1);
            order.addProperty("pay_time", now());
            store.insert("yun_orders", order);
            return StubServer.Json.ok(data, "支付成功");
        }, "apiOrder/createOrder_yun");

        // ---- cloud cards: the dorm manager ----

        // ysk_sgkgl: m_id, p (page), search (card number, name or class) -> data [{card_code, nickname, classname,
        // status, balance, price_balance}]
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            if (!"1".equals(Store.text(user, "is_yun_manager"))) return yun(0, 0, "您不是宿管，无权查看");
            String search = req.get("search").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject card : store.rows("yun_cards")) {
                if (!manages(user, card) || Store.text(card, "m_id").isEmpty()) continue;
                if (!search.isEmpty() && !(Store.text(card, "card_code").contains(search) || Store.text(card, "nickname").contains(search)
                        || Store.text(card, "classname").contains(search))) continue;
                rows.add(Store.copy(card, "card_code", "nickname", "classname", "status", "balance", "price_balance"));
            }
            return yun(1, 1, "ok", Store.GSON.toJsonTree(Store.page(rows, Math.max(1, req.getInt("p", 1)), PAGE_SIZE)));
        }, "Yun/managerCardList");

        // ysk_sgtj: m_id, month "yyyy-MM" -> data{statics{times, money}, list [{card_code, nickname, pay_price,
        // order_price, pay_time}], is_hide_date_ctrl}: the paid recharges of the manager's school in that month
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            if (!"1".equals(Store.text(user, "is_yun_manager"))) return yun(0, 0, "您不是宿管，无权查看");
            YearMonth month = month(req.get("month"));
            if (month == null) return yun(0, 0, "月份格式有误");
            JsonArray list = new JsonArray();
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonObject o : store.rows("yun_orders")) {
                JsonObject card = store.find("yun_cards", "card_code", Store.text(o, "card_code"));
                if (card == null || !manages(user, card) || o.get("order_type").getAsInt() != 15
                        || !"1".equals(Store.text(o, "pay_status")) || !in(month, o.get("pay_time").getAsLong())) continue;
                JsonObject row = Store.copy(o, "card_code", "pay_price", "order_price", "pay_time");
                row.addProperty("nickname", Store.text(card, "nickname"));
                list.add(row);
                paid = paid.add(money(Store.text(o, "order_price")));
            }
            JsonObject statics = new JsonObject();
            statics.addProperty("times", String.valueOf(list.size()));
            statics.addProperty("money", paid.setScale(2).toPlainString());
            JsonObject data = new JsonObject();
            data.add("statics", statics);
            data.add("list", list);
            data.addProperty("is_hide_date_ctrl", 0);
            return yun(1, 1, "ok", data);
        }, "Yun/managerRechargeStatics");

        // ysk_sgtj: m_id, month -> data{statics{band_times, loss_times, supplement_times, delete_times}, list [cards
        // with an event in the month: card_code, nickname, status, create_time, loss_time, supplement_time,
        // update_time]}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT, null);
            if (!"1".equals(Store.text(user, "is_yun_manager"))) return yun(0, 0, "您不是宿管，无权查看");
            YearMonth month = month(req.get("month"));
            if (month == null) return yun(0, 0, "月份格式有误");
            int band = 0, loss = 0, supplement = 0, deleted = 0;
            JsonArray list = new JsonArray();
            for (JsonObject card : store.rows("yun_cards")) {
                if (!manages(user, card)) continue;
                boolean b = in(month, time(card, "create_time")) && !Store.text(card, "m_id").isEmpty();
                boolean l = in(month, time(card, "loss_time"));
                boolean s = in(month, time(card, "supplement_time"));
                boolean d = status(card) == 9 && in(month, time(card, "update_time"));
                band += b ? 1 : 0;
                loss += l ? 1 : 0;
                supplement += s ? 1 : 0;
                deleted += d ? 1 : 0;
                if (b || l || s || d) {
                    list.add(Store.copy(card, "card_code", "nickname", "status", "create_time", "loss_time", "supplement_time", "update_time"));
                }
            }
            JsonObject statics = new JsonObject();
            statics.addProperty("band_times", String.valueOf(band));
            statics.addProperty("loss_times", String.valueOf(loss));
            statics.addProperty("supplement_times", String.valueOf(supplement));
            statics.addProperty("delete_times", String.valueOf(deleted));
            JsonObject data = new JsonObject();
            data.add("statics", statics);
            data.add("list", list);
            return yun(1, 1, "ok", data);
        }, "Yun/managerBandStatics");

        // ---- laundry cards ----

        // CreateCardPresenter: card_code (or m_id: the user's card) -> data (CardOpenDataBean.DataBean); with order_sn
        // (CollectCardPresenter after a paid order) it is the collect-card draw, PointsPart.collectCard.
        server.on(req -> {
            if (req.params.containsKey("order_sn")) return PointsPart.collectCard(store, req);
            JsonObject card = req.get("card_code").trim().isEmpty()
                    ? store.find("laundry_cards", "m_id", req.get("m_id")) : store.find("laundry_cards", "card_code", req.get("card_code").trim());
            if (card == null) return StubServer.Json.fail("卡片不存在，请扫描卡片上的二维码");
            return StubServer.Json.ok(laundryCard(store, card));
        }, "member/get_card_info");

        // LostOrderPresenter: m_id -> data = the user's latest paid loss-fee order not yet used for a new card
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject latest = null;
            for (JsonObject o : store.where("card_orders", "m_id", Store.text(user, "m_id"))) {
                if ("lo".equals(Store.text(o, "order_head")) && "1".equals(Store.text(o, "pay_status")) && !"1".equals(Store.text(o, "used"))) latest = o;
            }
            if (latest == null) return StubServer.Json.fail("您暂无挂失订单");
            return StubServer.Json.ok(Store.text(latest, "order_sn"));
        }, "member/get_loss_sn");

        // IdefyInfoPresenter: member/activate_card (open a card waiting to be opened: card_code, m_id, ...) and
        // member/va_info (a new card for a lost one: card_code, loss_sn, ...), both with balance, school, name,
        // student_id, current_class, desc, tel
        server.on(req -> {
            boolean replace = req.key.endsWith("va_info");
            JsonObject card = store.find("laundry_cards", "card_code", req.get("card_code").trim());
            if (card == null) return StubServer.Json.fail("卡片不存在");
            if (!"5".equals(Store.text(card, "status"))) return StubServer.Json.fail("卡片状态不对，无法开卡");
            if (req.get("name").trim().isEmpty() || req.get("school").trim().isEmpty()) return StubServer.Json.fail("请填写学校和姓名");
            if (!AccountPart.isPhone(req.get("tel").trim())) return StubServer.Json.fail("请输入正确的手机号");
            JsonObject owner;
            JsonObject order = null;
            if (replace) {
                order = store.find("card_orders", "order_sn", req.get("loss_sn"));
                if (order == null || !"lo".equals(Store.text(order, "order_head")) || !"1".equals(Store.text(order, "pay_status"))
                        || "1".equals(Store.text(order, "used"))) return StubServer.Json.fail("挂失订单无效");
                owner = store.find("users", "m_id", Store.text(order, "m_id"));
            } else {
                owner = store.member(req);
                if (owner == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            }
            if (order != null) {
                JsonObject lost = store.find("laundry_cards", "card_code", Store.text(order, "card_code"));
                card.addProperty("balance", money(Store.text(card, "balance")).add(money(Store.text(lost, "balance"))).setScale(2).toPlainString());
                lost.addProperty("balance", "0.00");
                lost.addProperty("status", "3");
                order.addProperty("used", "1");
            }
            card.addProperty("m_id", Store.text(owner, "m_id"));
            for (String f : new String[]{"school", "name", "student_id", "current_class", "tel"}) card.addProperty(f, req.get(f).trim());
            card.addProperty("status", "1");
            return StubServer.Json.ok(null, replace ? "补卡成功" : "开卡成功");
        }, "member/activate_card", "member/va_info");

        // BudengPresenter: card_code -> data [{id, card_id, card_code, money, create_time, status}]
        server.on(req -> {
            JsonObject card = store.find("laundry_cards", "card_code", req.get("card_code").trim());
            if (card == null) return StubServer.Json.fail("卡片不存在");
            JsonArray data = new JsonArray();
            for (JsonObject c : store.where("laundry_credits", "card_code", Store.text(card, "card_code"))) {
                JsonObject row = Store.copy(c, "id", "card_code", "money", "status");
                row.addProperty("card_id", Store.text(card, "id"));
                row.addProperty("create_time", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                        .format(Instant.ofEpochSecond(c.get("create_time").getAsLong()).atZone(ZoneId.systemDefault())));
                data.add(row);
            }
            return StubServer.Json.ok(data);
        }, "member/get_porphyrin");

        // CardInfoPresenter (GSCardActivity): school, name, tel [, current_class] -> data [cards that can be
        // reported lost]
        server.on(req -> {
            JsonArray data = new JsonArray();
            for (JsonObject card : store.where("laundry_cards", "tel", req.get("tel").trim())) {
                if (!Store.text(card, "school").equals(req.get("school").trim()) || !Store.text(card, "name").equals(req.get("name").trim())) continue;
                if (!req.get("current_class").trim().isEmpty() && !Store.text(card, "current_class").equals(req.get("current_class").trim())) continue;
                if ("1".equals(Store.text(card, "status"))) data.add(laundryCard(store, card));
            }
            return StubServer.Json.ok(data);
        }, "Card/select_card");

        // ReChangeCardPresenter (GSCardActivity, RechangeActivity): card_code -> data{recharge [{mer_r_id, price,
        // money}]} of the card's school; GSCardActivity shows the first one's price as the loss fee
        server.on(req -> {
            JsonObject card = store.find("laundry_cards", "card_code", req.get("card_code").trim());
            if (card == null) return StubServer.Json.fail("卡片不存在");
            JsonArray recharge = new JsonArray();
            for (JsonObject r : store.where("card_recharges", "merchant_id", Store.text(card, "merchant_id"))) {
                recharge.add(Store.copy(r, "mer_r_id", "price", "money"));
            }
            JsonObject data = new JsonObject();
            data.add("recharge", recharge);
            return StubServer.Json.ok(data);
        }, "member/rechangepage2");

        // GSCardActivity, RechangeActivity: m_id, tk -> data [{pay_type, tittle, adv}]
        server.on(req -> {
            if (store.member(req) == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            return StubServer.Json.ok(store.rows("pay_types"));
        }, "ApiIndex/payTypeCtrl");

        // NetPayForWashing_CardPresenter.requestGSOrder (order_head "lo": the loss fee of a card) and
        // NetRechangePresenter.createCardOreder (order_head "rf": a top-up by mer_r_id): m_id, card_code, pay_type,
        // address. Balance (3) pays at once (a lost card's status becomes 2, a top-up is credited); Alipay (1),
        // WeChat (2) and UnionPay (11) get their payment strings and the order stays unpaid until they report.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject card = store.find("laundry_cards", "card_code", req.get("card_code").trim());
            if (card == null) return StubServer.Json.fail("卡片不存在");
            String head = req.get("order_head");
            JsonObject option;
            if ("lo".equals(head)) {
                if (!"1".equals(Store.text(card, "status"))) return StubServer.Json.fail("该卡不能挂失");
                List<JsonObject> options = store.where("card_recharges", "merchant_id", Store.text(card, "merchant_id"));
                option = options.isEmpty() ? null : options.get(0);
            } else if ("rf".equals(head)) {
                option = store.find("card_recharges", "mer_r_id", req.get("mer_r_id"));
            } else {
                return StubServer.Json.fail("订单类型错误");
            }
            if (option == null) return StubServer.Json.fail("充值项不存在");
            String payType = req.get("pay_type");
            if (!payType.matches("1|2|3|11")) return StubServer.Json.fail("暂不支持该支付方式");
            JsonObject order = new JsonObject();
            String sn = head.toUpperCase() + System.currentTimeMillis() + store.nextId("card_orders");
            order.addProperty("id", String.valueOf(store.nextId("card_orders")));
            order.addProperty("order_sn", sn);
            order.addProperty("m_id", Store.text(user, "m_id"));
            order.addProperty("card_code", Store.text(card, "card_code"));
            order.addProperty("order_head", head);
            order.addProperty("mer_r_id", Store.text(option, "mer_r_id"));
            order.addProperty("pay_type", payType);
            order.addProperty("price", Store.text(option, "price"));
            order.addProperty("pay_status", "0");
            order.addProperty("used", "0");
            order.addProperty("create_time", now());
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", sn);
            data.addProperty("order_type", head);
            data.addProperty("pay_type", payType);
            data.addProperty("STATS", "0");
            data.addProperty("no_call", 0);
            if (payType.equals("3")) {
                BigDecimal balance = money(Store.text(user, "balance"));
                BigDecimal price = money(Store.text(option, "price"));
                if (balance.compareTo(price) < 0) return StubServer.Json.fail("余额不足，请先充值");
                user.addProperty("balance", balance.subtract(price).setScale(2).toPlainString());
                order.addProperty("pay_status", "1");
                if ("lo".equals(head)) {
                    card.addProperty("status", "2");
                } else {
                    card.addProperty("balance", money(Store.text(card, "balance")).add(money(Store.text(option, "money"))).setScale(2).toPlainString());
                }
                data.addProperty("no_call", 1);
                data.addProperty("pay_info", "");
            } else if (payType.equals("2")) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "");
                wx.addProperty("partnerid", "");
                wx.addProperty("prepayid", "wx" + sn);
                wx.addProperty("noncestr", Store.token());
                wx.addProperty("timestamp", String.valueOf(now()));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", "");
                data.add("wx_info", wx);
                data.addProperty("pay_info", "");
            } else {
                data.addProperty("pay_info", payType.equals("1")
                        ? "app_id=&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + Store.text(option, "price") : "tn" + sn);
            }
            store.insert("card_orders", order);
            return StubServer.Json.ok(data, "下单成功");
        }, "ApiOrder/createOrder_card");
    }

    // ---- cloud card helpers ----

    /** The Yun envelope: status (1 success) and code, as the cloud card screens read them. */
    static JsonObject yun(int status, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("flag", status == 1 ? "success" : "error");
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject yun(int status, int code, String msg) {
        return yun(status, code, msg, null);
    }

    private static Object bind(Store store, Req req, boolean home) {
        JsonObject user = store.member(req);
        if (user == null) return yun(0, 0, AccountPart.SIGNED_OUT);
        String code = req.get("card_code").trim();
        if (code.isEmpty()) return yun(0, 0, "请输入编号");
        if (home && !code.matches("\\d{8}")) return yun(0, 0, "请输入8位云刷卡编号");
        if (req.get("nickname").trim().isEmpty()) return yun(0, 0, "请输入姓名");
        JsonObject merchant = store.find("yun_merchants", "id", req.get("merchant_id"));
        if (merchant == null) return yun(0, 0, "请选择学校");
        if (!home && store.find("yun_devices", "ercode", req.get("eq_code")) == null) return yun(0, 0, "设备不存在，请重新扫描设备二维码");
        JsonObject card = store.find("yun_cards", "card_code", code);
        if (card != null && !Store.text(card, "m_id").isEmpty()) return yun(0, 0, "卡号已绑定");
        if (card != null && status(card) != 1) return yun(0, 0, "该卡已挂失或停用");
        if (card != null && !Store.text(card, "merchant_id").equals(Store.text(merchant, "id"))) return yun(0, 0, "该卡不属于所选学校");
        if (card == null) {
            card = new JsonObject();
            card.addProperty("card_code", code);
            for (String f : new String[]{"balance", "give_balance", "price_balance"}) card.addProperty(f, "0.00");
            card.addProperty("status", 1);
            card.addProperty("loss_time", 0);
            card.addProperty("supplement_time", 0);
            store.insert("yun_cards", card);
        }
        card.addProperty("m_id", Store.text(user, "m_id"));
        card.add("parents", new JsonArray());
        card.addProperty("nickname", req.get("nickname").trim());
        card.addProperty("card_type", req.get("card_type").matches("[1-4]") ? Integer.parseInt(req.get("card_type")) : 0);
        card.addProperty("card_no", req.get("card_no").trim());
        card.addProperty("others", req.get("others").trim());
        card.addProperty("classname", req.get("classname").trim());
        card.addProperty("merchant_id", merchant.get("id").getAsInt());
        card.addProperty("create_time", now());
        card.addProperty("update_time", 0);
        return yun(1, 1, "绑定成功");
    }

    /** A card as CloudCardBean.DataBean / CloudCardInfo.DataBean read it. */
    private static JsonObject cardRow(JsonObject card) {
        JsonObject row = new JsonObject();
        row.addProperty("id", card.get("id").getAsInt());
        String owner = Store.text(card, "m_id");
        row.addProperty("m_id", owner.matches("\\d+") ? Integer.parseInt(owner) : 0);
        for (String f : new String[]{"card_code", "nickname", "card_no", "others", "classname", "balance", "give_balance", "price_balance"}) {
            row.addProperty(f, Store.text(card, f));
        }
        for (String f : new String[]{"card_type", "status", "merchant_id", "create_time", "update_time", "loss_time", "supplement_time"}) {
            row.addProperty(f, time(card, f));
        }
        row.addProperty("g_merchant_id", time(card, "merchant_id"));
        return row;
    }

    private static JsonObject merchantInfo(Store store, String merchantId) {
        JsonObject m = store.find("yun_merchants", "id", merchantId);
        JsonObject info = new JsonObject();
        info.addProperty("merchant_id", m == null ? 0 : m.get("id").getAsInt());
        info.addProperty("merchant_name", m == null ? "null" : Store.text(m, "merchant_name"));
        return info;
    }

    private static JsonArray names(Store store, String table) {
        JsonArray a = new JsonArray();
        for (JsonObject row : store.rows(table)) a.add(Store.text(row, "name"));
        return a;
    }

    private static JsonArray parents(JsonObject card) {
        if (!card.has("parents") || !card.get("parents").isJsonArray()) card.add("parents", new JsonArray());
        return card.getAsJsonArray("parents");
    }

    /** The card is the user's: bound by them or bound again by them as family. */
    private static boolean boundTo(JsonObject card, JsonObject user) {
        String mid = Store.text(user, "m_id");
        if (mid.equals(Store.text(card, "m_id"))) return true;
        for (JsonElement p : parents(card)) if (p.getAsString().equals(mid)) return true;
        return false;
    }

    /** The user is the dorm manager of the card's school. */
    private static boolean manages(JsonObject user, JsonObject card) {
        return "1".equals(Store.text(user, "is_yun_manager")) && Store.text(user, "yun_merchant_id").equals(Store.text(card, "merchant_id"));
    }

    private static int status(JsonObject card) {
        return (int) time(card, "status");
    }

    private static long time(JsonObject row, String field) {
        try {
            return Long.parseLong(Store.text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static YearMonth month(String text) {
        try {
            return YearMonth.parse(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean in(YearMonth month, long seconds) {
        return seconds > 0 && YearMonth.from(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault())).equals(month);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    // ---- laundry card helpers ----

    /**
     * Order/readAddOrder (WashPart's path) for a laundry card's recharge option (GSCardActivity sends money_id = a
     * card_recharges id) -> data (ReadAddOrder).
     */
    static JsonObject readAddOrder(JsonObject user, JsonObject option) {
        JsonObject data = new JsonObject();
        data.addProperty("m_id", Store.text(user, "m_id"));
        data.addProperty("merchant_id", Store.text(option, "merchant_id"));
        data.addProperty("m_r_id", Store.text(option, "mer_r_id"));
        data.addProperty("money_id", Store.text(option, "mer_r_id"));
        data.addProperty("money", Store.text(option, "price"));
        data.addProperty("mer_money", Store.text(option, "money"));
        data.addProperty("recharge_title", Store.text(option, "title"));
        data.addProperty("worktime", "");
        data.addProperty("address", "");
        data.addProperty("member_coupon", "0");
        data.addProperty("balance", Store.text(user, "balance"));
        return StubServer.Json.ok(data);
    }

    /** A laundry card as CardOpenDataBean.DataBean reads it. */
    private static JsonObject laundryCard(Store store, JsonObject card) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "card_code", "m_id", "balance", "merchant_id", "current_class", "student_id", "status", "name", "school", "tel"}) {
            row.addProperty(f, Store.text(card, f));
        }
        row.addProperty("sn", "");
        row.addProperty("card_id", Store.text(card, "id"));
        row.addProperty("desc", "");
        row.addProperty("card_type", "1");
        row.addProperty("give_money", "0.00");
        JsonObject m = store.find("yun_merchants", "id", Store.text(card, "merchant_id"));
        row.addProperty("merchant_name", Store.text(m, "merchant_name"));
        return row;
    }
}

/*
 * Part of the stand-in backend server (see StubServer): the paths of the earlier version of the app (the *Aty
 * screens, through http/*.java and the milatec ApiTool; answers read as JSONUtils maps: flag "success", message,
 * data). The log-in, registration, reset, memberCenter, memberInfo and modifyMemberInfo paths are AccountPart's.
 *
 * Tables (besides users): machines {goods_id, goods_name, number, school_id, merchant_id, location, State ("0" idle,
 * "1" working, "2" fault), Desc, MaxT, NowT, started (ms), worktime (min)}, schools {school_id, school_name},
 * wash_modes {money_id, m_r_id, recharge_title, auto_price, worktime}, recharges {mer_r_id, merchant_id, money,
 * price, coupon [{m_r_id, recharge_title, num}]}, coupons {m_c_id, m_id, m_r_id, recharge_title, merchant_id,
 * end_time, status ("0" usable, "1" used, "2" expired)}, orders {order_id, order_sn, m_id, goods_id, m_r_id,
 * recharge_title, order_price, coupon_id, status ("0" unpaid, "1" washing, "2" done), create_time, worktime},
 * recharge_orders, pay_logs {m_id, symbol ("0" paid, "1" recharged), title, money, create_time}, integral_logs,
 * messages {m_id, content, create_time, url, is_read}, regions {region_id, parent_id, region_name}, addresses,
 * articles {name, title, content, copyright}, contact {service_line, qq, weixin}, faults, helps, feedbacks.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OldAppPart implements StubServer.Part {
    /** Rows per page of the old lists (p = 1, 2, ...). */
    static final int PAGE = 10;
    private static final long VERIFIED_LIFE = 15 * 60 * 1000L;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // ---- account (RegisterLog, Member) ----

        // RegisterLog/threeLogin (LoginAty after a WeChat/QQ/Weibo sign-in): open_id, open_type, nickname, head_pic
        server.on(req -> {
            String openId = req.get("open_id").trim();
            if (openId.isEmpty() || !req.get("open_type").matches("[123]")) return StubServer.Json.fail("第三方登录失败");
            JsonObject user = null;
            for (JsonObject u : store.where("users", "open_id", openId)) {
                if (req.get("open_type").equals(Store.text(u, "open_type"))) user = u;
            }
            if (user == null) {
                user = AccountPart.newUser(store, "", "");
                user.addProperty("account_style", "0");
                user.addProperty("open_id", openId);
                user.addProperty("open_type", req.get("open_type"));
                user.addProperty("nickname", req.get("nickname"));
            }
            AccountPart.issueToken(user);
            return StubServer.Json.ok(AccountPart.loginData(user), "登录成功");
        }, "RegisterLog/threeLogin");

        // RegisterLog/bindAccount (BindPhoneByThirdAty): m_id, account, verify (sendVerify new_bind)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String phone = req.get("account").trim();
            if (!AccountPart.isPhone(phone)) return StubServer.Json.fail("请输入正确的手机号");
            JsonObject owner = store.find("users", "account", phone);
            if (owner != null && owner != user) return StubServer.Json.fail("该手机号已被其他账号绑定");
            if (!store.useCode(phone, req.get("verify").trim())) return StubServer.Json.fail("验证码错误或已过期");
            user.addProperty("account", phone);
            user.addProperty("account_style", "1");
            return StubServer.Json.ok(null, "绑定成功");
        }, "RegisterLog/bindAccount");

        // Member/setpassword (SettingPwdForThirdAty): m_id, password, sec_password, for a user without a password
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            if ("1".equals(Store.text(user, "password_style"))) return StubServer.Json.fail("已设置过密码");
            String password = req.get("password");
            if (!password.equals(req.get("sec_password"))) return StubServer.Json.fail("两次输入的密码不一致");
            String refused = AccountPart.passwordRule(password);
            if (refused != null) return StubServer.Json.fail(refused);
            AccountPart.setPassword(user, password);
            return StubServer.Json.ok(null, "密码设置成功");
        }, "Member/setpassword");

        // Member/Modifypassword (SettingNewPwdAty from SettingAty): m_id, password (the present one), new_password
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            if (!AccountPart.checkPassword(user, req.get("password"))) return StubServer.Json.fail("原密码错误");
            String refused = AccountPart.passwordRule(req.get("new_password"));
            if (refused != null) return StubServer.Json.fail(refused);
            AccountPart.setPassword(user, req.get("new_password"));
            return StubServer.Json.ok(null, "密码修改成功");
        }, "Member/Modifypassword");

        // Member/verificationAccount (EditBindPhoneAty): m_id, account (the user's phone), verify (sendVerify bind)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String phone = req.get("account").trim();
            if (!phone.equals(Store.text(user, "account"))) return StubServer.Json.fail("手机号与当前账号不符");
            if (!store.useCode(phone, req.get("verify").trim())) return StubServer.Json.fail("验证码错误或已过期");
            user.addProperty("verified_until", System.currentTimeMillis() + VERIFIED_LIFE);
            return StubServer.Json.ok(null, "验证成功");
        }, "Member/verificationAccount");

        // Member/modifyAccount (EditBindPhoneAty2): m_id, account (the new phone), verify (sendVerify new_bind);
        // only within 15 minutes of verificationAccount
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            if (!user.has("verified_until") || user.get("verified_until").getAsLong() < System.currentTimeMillis()) {
                return StubServer.Json.fail("请先验证原手机号");
            }
            String phone = req.get("account").trim();
            if (!AccountPart.isPhone(phone)) return StubServer.Json.fail("请输入正确的手机号");
            JsonObject owner = store.find("users", "account", phone);
            if (owner != null && owner != user) return StubServer.Json.fail("该手机号已被其他账号绑定");
            if (!store.useCode(phone, req.get("verify").trim())) return StubServer.Json.fail("验证码错误或已过期");
            user.addProperty("account", phone);
            user.remove("verified_until");
            return StubServer.Json.ok(null, "手机号修改成功");
        }, "Member/modifyAccount");

        // Member/schoolList (SchoolListAty): data [{school_id, school_name}]
        server.on(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : store.rows("schools")) list.add(Store.copy(s, "school_id", "school_name"));
            return StubServer.Json.ok(list);
        }, "Member/schoolList");

        // ---- machine, washes and orders (Index, Order) ----

        // Index/indexPage (HomeFgt): m_id -> data{service_line, advert, merchant_recharge (the 4 wash modes), is_free,
        // school ("未绑定洗衣机" or {school_id, school_name}), goods_id, goods_name, number, State, Desc, num, MaxT, NowT}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject d = new JsonObject();
            d.addProperty("service_line", Store.text(first(store, "contact"), "service_line"));
            JsonArray advert = new JsonArray();
            for (JsonObject b : store.rows("banners")) {
                JsonObject a = new JsonObject();
                a.addProperty("ad_pic", Store.text(b, "img"));
                a.addProperty("ad_url", Store.text(b, "url"));
                advert.add(a);
            }
            d.add("advert", advert);
            JsonArray modes = new JsonArray();
            for (JsonObject m : store.rows("wash_modes")) modes.add(Store.copy(m, "money_id", "m_r_id", "recharge_title", "auto_price"));
            d.add("merchant_recharge", modes);
            d.addProperty("is_free", "0");
            JsonObject machine = machineOf(store, user);
            if (machine == null) {
                d.addProperty("school", StartPart.UNBOUND);
                return StubServer.Json.ok(d);
            }
            d.add("school", Store.copy(store.find("schools", "school_id", Store.text(machine, "school_id")), "school_id", "school_name"));
            for (String f : new String[]{"goods_id", "goods_name", "number", "State", "Desc", "MaxT", "NowT"}) {
                d.addProperty(f, Store.text(machine, f));
            }
            boolean starting = "1".equals(Store.text(machine, "State"))
                    && System.currentTimeMillis() - machine.get("started").getAsLong() < 60 * 1000L;
            d.addProperty("num", starting ? "1" : "0");
            return StubServer.Json.ok(d);
        }, "Index/indexPage");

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

        // Order/readAddOrder (HomeFgt, a tap on a wash mode): m_id, money_id -> data{merchant_id, m_r_id, worktime,
        // money, money_id, balance, member_coupon, recharge_title, address}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject machine = machineOf(store, user);
            String refused = washRefused(machine);
            if (refused != null) return StubServer.Json.fail(refused);
            JsonObject mode = store.find("wash_modes", "money_id", req.get("money_id"));
            if (mode == null) return StubServer.Json.fail("洗衣模式不存在");
            JsonObject d = Store.copy(mode, "m_r_id", "worktime", "money_id", "recharge_title");
            d.addProperty("merchant_id", Store.text(machine, "merchant_id"));
            d.addProperty("money", Store.text(mode, "auto_price"));
            d.addProperty("balance", Store.text(user, "balance"));
            d.addProperty("member_coupon", String.valueOf(usableCoupons(store, user, Store.text(mode, "m_r_id"),
                    Store.text(machine, "merchant_id")).size()));
            JsonObject school = store.find("schools", "school_id", Store.text(machine, "school_id"));
            d.addProperty("address", (Store.text(school, "school_name") + " " + Store.text(machine, "location")).trim());
            return StubServer.Json.ok(d);
        }, "Order/readAddOrder");

        // Order/addOrder (PayForWashingAty): m_id, merchant_id, m_r_id, worktime, coupon_id, money, money_id,
        // goods_id -> an unpaid order priced by the server (0 with a wash coupon) -> data{order_id, order_sn, money}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject machine = machineOf(store, user);
            if (machine != null && !Store.text(machine, "goods_id").equals(req.get("goods_id"))) machine = null;
            String refused = washRefused(machine);
            if (refused != null) return StubServer.Json.fail(refused);
            JsonObject mode = store.find("wash_modes", "money_id", req.get("money_id"));
            if (mode == null) return StubServer.Json.fail("洗衣模式不存在");
            String couponId = req.get("coupon_id");
            if (!couponId.isEmpty() && couponOf(store, user, couponId, mode, machine) == null) {
                return StubServer.Json.fail("洗衣券不可用");
            }
            JsonObject order = new JsonObject();
            String id = String.valueOf(nextNumber(store, "orders", "order_id"));
            order.addProperty("order_id", id);
            order.addProperty("order_sn", "W" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date()) + id);
            order.addProperty("m_id", Store.text(user, "m_id"));
            order.addProperty("goods_id", Store.text(machine, "goods_id"));
            for (String f : new String[]{"money_id", "m_r_id", "recharge_title", "worktime"}) order.addProperty(f, Store.text(mode, f));
            order.addProperty("order_price", couponId.isEmpty() ? Store.text(mode, "auto_price") : "0.00");
            order.addProperty("coupon_id", couponId);
            order.addProperty("status", "0");
            order.addProperty("create_time", now());
            store.table("orders").add(order);
            JsonObject d = Store.copy(order, "order_id", "order_sn");
            d.addProperty("money", Store.text(order, "order_price"));
            return StubServer.Json.ok(d, "下单成功");
        }, "Order/addOrder");

        // Order/payOrder (PayForWashingAty): m_id, order_id, money -> pays from the balance, uses the coupon and
        // starts the machine
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject order = store.find("orders", "order_id", req.get("order_id"));
            if (order == null || !Store.text(order, "m_id").equals(Store.text(user, "m_id"))) return StubServer.Json.fail("订单不存在");
            if (!"0".equals(Store.text(order, "status"))) return StubServer.Json.fail("订单已支付");
            BigDecimal price = new BigDecimal(Store.text(order, "order_price"));
            if (amount(req.get("money")).compareTo(price) != 0) return StubServer.Json.fail("支付金额有误");
            JsonObject machine = store.find("machines", "goods_id", Store.text(order, "goods_id"));
            String refused = washRefused(machine);
            if (refused != null) return StubServer.Json.fail(refused);
            BigDecimal balance = new BigDecimal(Store.text(user, "balance"));
            if (balance.compareTo(price) < 0) return StubServer.Json.fail("余额不足，请先充值");
            if (!Store.text(order, "coupon_id").isEmpty()) {
                JsonObject coupon = couponOf(store, user, Store.text(order, "coupon_id"),
                        store.find("wash_modes", "money_id", Store.text(order, "money_id")), machine);
                if (coupon == null) return StubServer.Json.fail("洗衣券不可用");
                coupon.addProperty("status", "1");
            }
            user.addProperty("balance", balance.subtract(price).setScale(2).toPlainString());
            JsonObject log = new JsonObject();
            log.addProperty("m_id", Store.text(user, "m_id"));
            log.addProperty("symbol", "0");
            log.addProperty("title", Store.text(order, "recharge_title"));
            log.addProperty("money", price.setScale(2).toPlainString());
            log.addProperty("create_time", now());
            store.table("pay_logs").add(log);
            order.addProperty("status", "1");
            machine.addProperty("State", "1");
            machine.addProperty("started", System.currentTimeMillis());
            machine.addProperty("worktime", Store.text(order, "worktime"));
            tick(store, machine);
            return StubServer.Json.ok(null, "支付成功，洗衣机已启动");
        }, "Order/payOrder");

        // Order/orderList (Order_aty): m_id, p -> data{one, order_one (washing), two, order_two (done)}, each paged
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            for (JsonObject m : store.rows("machines")) tick(store, m);
            List<JsonObject> washing = new ArrayList<>();
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject o : newestFirst(store.where("orders", "m_id", Store.text(user, "m_id")))) {
                if ("1".equals(Store.text(o, "status"))) washing.add(o);
                if ("2".equals(Store.text(o, "status"))) done.add(o);
            }
            int p = req.getInt("p", 1);
            JsonObject d = new JsonObject();
            d.addProperty("one", "进行中");
            d.add("order_one", orderRows(store, Store.page(washing, p, PAGE)));
            d.addProperty("two", "已完成");
            d.add("order_two", orderRows(store, Store.page(done, p, PAGE)));
            return StubServer.Json.ok(d);
        }, "Order/orderList");

        // ---- money: balance log, points, coupons, recharge (Member) ----

        // Member/payLog (SurplusAty): m_id, p -> data [{symbol, title, money, create_time}], newest first
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> rows = newestFirst(store.where("pay_logs", "m_id", Store.text(user, "m_id")));
            JsonArray list = new JsonArray();
            for (JsonObject r : Store.page(rows, req.getInt("p", 1), PAGE)) list.add(Store.copy(r, "symbol", "title", "money", "create_time"));
            return StubServer.Json.ok(list);
        }, "Member/payLog");

        // Member/integralCenter (WashIntegralAty): m_id, p -> data{integral, integral_list [{m_r_id, recharge_title,
        // integral, symbol, create_time}]}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> rows = newestFirst(store.where("integral_logs", "m_id", Store.text(user, "m_id")));
            JsonArray list = new JsonArray();
            for (JsonObject r : Store.page(rows, req.getInt("p", 1), PAGE)) {
                list.add(Store.copy(r, "m_r_id", "recharge_title", "integral", "symbol", "create_time"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("integral", Store.text(user, "integral"));
            d.add("integral_list", list);
            return StubServer.Json.ok(d);
        }, "Member/integralCenter");

        // Member/memberCoupon (WashCouponAty): m_id, p, m_r_id, merchant_id (empty: any) -> data [{m_c_id, m_r_id,
        // recharge_title, end_time}], the usable coupons
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonArray list = new JsonArray();
            List<JsonObject> rows = usableCoupons(store, user, req.get("m_r_id"), req.get("merchant_id"));
            for (JsonObject c : Store.page(rows, req.getInt("p", 1), PAGE)) list.add(Store.copy(c, "m_c_id", "m_r_id", "recharge_title", "end_time"));
            return StubServer.Json.ok(list);
        }, "Member/memberCoupon");

        // Member/rechangepage (ShopFgt): m_id -> data{account, head_pic, recharge [{mer_r_id, money, price, coupon}]},
        // the recharge offers of the merchant of the user's machine
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject machine = machineOf(store, user);
            if (machine == null) return StubServer.Json.fail("请先绑定洗衣机后再充值");
            JsonArray offers = new JsonArray();
            for (JsonObject r : store.where("recharges", "merchant_id", Store.text(machine, "merchant_id"))) {
                offers.add(Store.copy(r, "mer_r_id", "money", "price", "coupon"));
            }
            if (offers.size() == 0) return StubServer.Json.fail("该商家暂未开通充值");
            JsonObject d = Store.copy(user, "account", "head_pic");
            d.add("recharge", offers);
            return StubServer.Json.ok(d);
        }, "Member/rechangepage");

        // Member/rechange (PayForFrigmentAty): m_id, account (the phone to recharge), mer_r_id -> an unpaid recharge
        // order -> data{order_sn, pay_info (the Alipay order string)}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject offer = store.find("recharges", "mer_r_id", req.get("mer_r_id"));
            if (offer == null) return StubServer.Json.fail("请选择充值金额");
            String phone = req.get("account").trim();
            if (!AccountPart.isPhone(phone)) return StubServer.Json.fail("请输入正确的手机号");
            if (store.find("users", "account", phone) == null) return StubServer.Json.fail("该账号未注册");
            JsonObject order = new JsonObject();
            String sn = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.rows("recharge_orders").size();
            order.addProperty("order_sn", sn);
            order.addProperty("m_id", Store.text(user, "m_id"));
            order.addProperty("account", phone);
            for (String f : new String[]{"mer_r_id", "money", "price"}) order.addProperty(f, Store.text(offer, f));
            order.addProperty("status", "0");
            order.addProperty("create_time", now());
            store.table("recharge_orders").add(order);
            JsonObject d = new JsonObject();
            d.addProperty("order_sn", sn);
            d.addProperty("pay_info", "out_trade_no=" + sn + "&total_amount=" + Store.text(offer, "price") + "&subject=账户充值"
                    + Store.text(offer, "money") + "元");
            return StubServer.Json.ok(d);
        }, "Member/rechange");

        // Member/findStatus (PayForFrigmentAty): order_sn -> data{status: "1" paid, "0" not paid}
        server.on(req -> {
            JsonObject order = store.find("recharge_orders", "order_sn", req.get("order_sn"));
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

        // ---- articles, help, faults, feedback, messages, version ----

        // Article/registerAgreement, couponUsed, aboutUs -> data{title, content, content2,
        // copyright}; Article/contactUs -> data{service_line, qq, weixin}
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
        server.on(req -> StubServer.Json.ok(Store.copy(first(store, "contact"), "service_line", "qq", "weixin")), "Article/contactUs");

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

        // Feedback/memberFeedback (FeedbackAty): m_id, name, mobile, content, f_a_id
        server.on(req -> {
            if (req.get("content").trim().isEmpty()) return StubServer.Json.fail("请留下您的问题");
            if (req.get("mobile").trim().isEmpty()) return StubServer.Json.fail("请留下联系方式");
            JsonObject row = new JsonObject();
            for (String f : new String[]{"m_id", "name", "mobile", "content", "f_a_id"}) row.addProperty(f, req.get(f).trim());
            row.addProperty("create_time", now());
            store.table("feedbacks").add(row);
            return StubServer.Json.ok(null, "感谢您的反馈，我们会尽快处理");
        }, "Feedback/memberFeedback");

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

    // ---- machines ----

    /** The machine bound to the user (goods_id), brought up to date; null when none. */
    static JsonObject machineOf(Store store, JsonObject user) {
        String goodsId = Store.text(user, "goods_id");
        JsonObject machine = goodsId.isEmpty() ? null : store.find("machines", "goods_id", goodsId);
        if (machine != null) tick(store, machine);
        return machine;
    }

    /** A washing machine's remaining time; when it is over, the machine is idle again and its order done. */
    static void tick(Store store, JsonObject machine) {
        if (!"1".equals(Store.text(machine, "State")) || !machine.has("started")) return;
        long total = Long.parseLong(Store.text(machine, "worktime")) * 60 * 1000L;
        long left = total - (System.currentTimeMillis() - machine.get("started").getAsLong());
        if (left <= 0) {
            machine.addProperty("State", "0");
            machine.addProperty("MaxT", "");
            machine.addProperty("NowT", "");
            machine.remove("started");
            for (JsonObject o : store.where("orders", "goods_id", Store.text(machine, "goods_id"))) {
                if ("1".equals(Store.text(o, "status"))) o.addProperty("status", "2");
            }
            return;
        }
        machine.addProperty("MaxT", hhmm(total));
        machine.addProperty("NowT", hhmm(left));
    }

    private static String hhmm(long millis) {
        long minutes = (millis + 59999) / 60000;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Why a wash can't be ordered on the machine, or null. */
    private static String washRefused(JsonObject machine) {
        if (machine == null) return "请先绑定洗衣机";
        if ("1".equals(Store.text(machine, "State"))) return "洗衣机工作中";
        if ("2".equals(Store.text(machine, "State"))) return or(Store.text(machine, "Desc"), "洗衣机故障");
        return null;
    }

    private static JsonArray orderRows(Store store, List<JsonObject> orders) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject r = Store.copy(o, "order_id", "order_sn", "recharge_title", "order_price", "create_time");
            boolean washing = "1".equals(Store.text(o, "status"));
            JsonObject machine = store.find("machines", "goods_id", Store.text(o, "goods_id"));
            r.addProperty("State", washing ? Store.text(machine, "State") : "0");
            String left = washing ? Store.text(machine, "NowT") : "";
            r.addProperty("NowT", left.isEmpty() ? "0"
                    : String.valueOf(Integer.parseInt(left.substring(0, 2)) * 60 + Integer.parseInt(left.substring(3))));
            rows.add(r);
        }
        return rows;
    }

    // ---- coupons ----

    /** The user's usable coupons, of the wash mode m_r_id and the merchant when those are not empty. */
    static List<JsonObject> usableCoupons(Store store, JsonObject user, String mrId, String merchantId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("coupons", "m_id", Store.text(user, "m_id"))) {
            if (!"0".equals(Store.text(c, "status")) || Store.text(c, "end_time").compareTo(today) < 0) continue;
            if (!mrId.isEmpty() && !mrId.equals(Store.text(c, "m_r_id"))) continue;
            if (!merchantId.isEmpty() && !Store.text(c, "merchant_id").isEmpty() && !merchantId.equals(Store.text(c, "merchant_id"))) continue;
            rows.add(c);
        }
        return rows;
    }

    private static JsonObject couponOf(Store store, JsonObject user, String couponId, JsonObject mode, JsonObject machine) {
        for (JsonObject c : usableCoupons(store, user, Store.text(mode, "m_r_id"), Store.text(machine, "merchant_id"))) {
            if (couponId.equals(Store.text(c, "m_c_id"))) return c;
        }
        return null;
    }

    // ---- small helpers ----

    private static JsonObject first(Store store, String table) {
        List<JsonObject> rows = store.rows(table);
        return rows.isEmpty() ? null : rows.get(0);
    }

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

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.valueOf(-1);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String or(String text, String fallback) {
        return text.isEmpty() ? fallback : text;
    }
}

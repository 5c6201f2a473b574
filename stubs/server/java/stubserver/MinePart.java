/*
 * Part of the stand-in backend server (see StubServer): the mine tab and the screens it opens. The unread dots of
 * the message groups, account deletion, about us, contact us, the help centre, feedback, delivery addresses and
 * the version check of the settings screens.
 *
 * Tables: messages {id, m_id, style ("1" system, "2" activity, "3" order), title, content, create_time (unix
 * seconds), is_read}, articles {name, content} (name "aboutUs": the copyright text), contact_us {pic_id, icon,
 * left, right}, helps {help_id, title, content}, feedback {id, m_id, content, create_time} (written),
 * addresses {id (number), m_id, name, account, province, city, area, address, is_default (number)} and the
 * app_version rows of StartPart (setCenter, and the forced-update check of the earlier home).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MinePart implements StubServer.Part {
    /** How far the time a deletion request was signed at may be from the server's clock. */
    private static final long SIGNED_LIFE = 10 * 60 * 1000L;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // MainMyMsgPresenter: m_id, tk, source -> data{one, two, three}: per group (system, activity, order)
        // red "1" when it has unread messages, and the newest message's cont, time and title.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject data = new JsonObject();
            String[] groups = {"one", "two", "three"};
            for (int style = 1; style <= 3; style++) {
                JsonObject newest = null;
                boolean unread = false;
                for (JsonObject m : store.where("messages", "m_id", Store.text(user, "m_id"))) {
                    if (!Store.text(m, "style").equals(String.valueOf(style))) continue;
                    unread |= !"1".equals(Store.text(m, "is_read"));
                    if (newest == null || seconds(m) >= seconds(newest)) newest = m;
                }
                JsonObject group = new JsonObject();
                group.addProperty("red", unread ? "1" : "0");
                group.addProperty("cont", Store.text(newest, "content"));
                group.addProperty("time", newest == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new Date(seconds(newest) * 1000L)));
                group.addProperty("title", newest == null ? "暂无消息" : Store.text(newest, "title"));
                data.add(groups[style - 1], group);
            }
            return StubServer.Json.ok(data);
        }, "Message/msgHasRed");

        // DeleteAccountPresenter (MainDFragment, SecurityActivity): m_id, rstTime ("yyyy-MM-dd HH:mm:ss", when
        // the user asked), tk = md5 hex of m_id + account + nickname + rstTime. The account and everything kept
        // for it go; its session ends with it.
        server.on(req -> {
            JsonObject user = store.find("users", "m_id", req.get("m_id"));
            if (user == null) return StubServer.Json.fail("账户不存在");
            String time = req.get("rstTime");
            Date signed;
            try {
                signed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            } catch (ParseException e) {
                return StubServer.Json.fail("注销请求已失效，请重试");
            }
            if (Math.abs(System.currentTimeMillis() - signed.getTime()) > SIGNED_LIFE) {
                return StubServer.Json.fail("注销请求已失效，请重试");
            }
            String expected = md5(Store.text(user, "m_id") + Store.text(user, "account") + Store.text(user, "nickname") + time);
            if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), req.get("tk").getBytes(StandardCharsets.UTF_8))) {
                return StubServer.Json.fail("注销验证失败");
            }
            String mid = Store.text(user, "m_id");
            for (String table : new String[]{"addresses", "messages", "coupons", "red_packets", "signins"}) {
                for (JsonObject row : store.where(table, "m_id", mid)) store.remove(table, row);
            }
            store.remove("users", user);
            Store.log("account " + Store.text(user, "account") + " deleted (m_id " + mid + ")");
            return StubServer.Json.ok(null, "注销成功");
        }, "merchant/login/cancellation");

        // AboutUsActivity: no fields -> data{copyright}
        server.on(req -> {
            JsonObject data = new JsonObject();
            data.addProperty("copyright", Store.text(store.find("articles", "name", "aboutUs"), "content"));
            return StubServer.Json.ok(data);
        }, "Article/aboutUs");

        // ArticleContactUsPresenter: no fields -> data{list: [{pic_id, icon, left, right}]}
        server.on(req -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("contact_us")) list.add(Store.copy(row, "pic_id", "icon", "left", "right"));
            data.add("list", list);
            return StubServer.Json.ok(data);
        }, "Article/contactUs");

        // HelpListPresenter: no fields -> data{list: [{help_id, title}]}
        server.on(req -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("helps")) list.add(Store.copy(row, "help_id", "title"));
            data.add("list", list);
            return StubServer.Json.ok(data);
        }, "ApiHelp/helpList");

        // HelpInfoPresenter: help_id -> data{title, content}
        server.on(req -> {
            JsonObject help = store.find("helps", "help_id", req.get("help_id"));
            if (help == null) return StubServer.Json.fail("该问题不存在");
            return StubServer.Json.ok(Store.copy(help, "title", "content"));
        }, "ApiHelp/helpInfo");

        // FeedbackPresenter: m_id, content, tk, source -> stored in feedback
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String content = req.get("content").trim();
            if (content.isEmpty()) return StubServer.Json.fail("请输入反馈内容");
            if (content.length() > 500) return StubServer.Json.fail("反馈内容不能超过500字");
            JsonObject row = new JsonObject();
            row.addProperty("m_id", Store.text(user, "m_id"));
            row.addProperty("content", content);
            row.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.insert("feedback", row);
            return StubServer.Json.ok(null, "提交成功");
        }, "Feedback/memberFeedback");

        // GetAddListPresenter: m_id -> data: the member's addresses, the default first
        server.on(req -> {
            JsonObject user = store.find("users", "m_id", req.get("m_id"));
            if (user == null) return StubServer.Json.fail("用户不存在");
            List<JsonObject> rows = store.where("addresses", "m_id", Store.text(user, "m_id"));
            rows.sort((a, b) -> Integer.compare(number(b, "is_default"), number(a, "is_default")));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                list.add(Store.copy(row, "id", "name", "account", "province", "city", "area", "address", "is_default"));
            }
            return StubServer.Json.ok(list);
        }, "Hk/getAddressList");

        // AddNewAddreePresenter: m_id, province, city, area, address, name, account (the phone). The member's
        // first address becomes the default.
        server.on(req -> {
            JsonObject user = store.find("users", "m_id", req.get("m_id"));
            if (user == null) return StubServer.Json.fail("用户不存在");
            String name = req.get("name").trim();
            String phone = req.get("account").trim();
            String address = req.get("address").trim();
            if (name.isEmpty()) return StubServer.Json.fail("请输入联系人");
            if (!AccountPart.isPhone(phone)) return StubServer.Json.fail("请输入正确的手机号");
            if (address.isEmpty()) return StubServer.Json.fail("请输入详细地址");
            String mid = Store.text(user, "m_id");
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId("addresses"));
            row.addProperty("m_id", mid);
            row.addProperty("name", name);
            row.addProperty("account", phone);
            for (String f : new String[]{"province", "city", "area"}) row.addProperty(f, req.get(f).trim());
            row.addProperty("address", address);
            row.addProperty("is_default", store.where("addresses", "m_id", mid).isEmpty() ? 1 : 0);
            store.insert("addresses", row);
            return StubServer.Json.ok(null, "添加成功");
        }, "Hk/addAddress");

        // SetCenterPresenter (UserSettingsActivity, HomeActivity): no fields -> data{android_version_code,
        // android_link, version} of the newest app_version row
        server.on(req -> {
            List<JsonObject> versions = store.rows("app_version");
            if (versions.isEmpty()) return StubServer.Json.fail("暂无版本信息");
            JsonObject latest = versions.get(versions.size() - 1);
            JsonObject data = new JsonObject();
            data.addProperty("android_version_code", Store.text(latest, "version_code"));
            data.addProperty("android_link", Store.text(latest, "down_url"));
            data.addProperty("version", Store.text(latest, "version"));
            return StubServer.Json.ok(data);
        }, "Member/setCenter");

        // HomeActivity's forced-update check (GET): data{isShow ("1" = the newest version must be installed), desc,
        // downUrl}
        server.on(req -> {
            List<JsonObject> versions = store.rows("app_version");
            JsonObject latest = versions.isEmpty() ? new JsonObject() : versions.get(versions.size() - 1);
            JsonObject data = new JsonObject();
            data.addProperty("isShow", "1".equals(Store.text(latest, "is_force")) ? "1" : "0");
            data.addProperty("desc", Store.text(latest, "desc"));
            data.addProperty("downUrl", Store.text(latest, "down_url"));
            return StubServer.Json.ok(data);
        }, "Test/androidUp");
    }

    private static long seconds(JsonObject message) {
        try {
            return Long.parseLong(Store.text(message, "create_time"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(JsonObject row, String field) {
        try {
            return Integer.parseInt(Store.text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

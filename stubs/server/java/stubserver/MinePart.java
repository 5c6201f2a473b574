/*
 * Part of the stand-in backend server (see StubServer): the mine tab and the screens it opens. The unread dots of
 * the message groups, account deletion, contact us, the help centre, feedback (for the current and the earlier
 * version's screens) and the version checks of the settings screens and of the earlier home. About us is OldAppPart's
 * article path; the delivery addresses (Hk/*) are HousekeepingPart's.
 *
 * Tables: messages {id, m_id, style ("1" system, "2" activity, "3" order), title, content, create_time (unix
 * seconds), is_read}, contact_us {pic_id, icon, left, right}, contact {service_line, qq, weixin}, helps {help_id,
 * title, content}, feedback {id, m_id, content, [name, mobile, f_a_id,] create_time} (written) and the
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
            for (String table : new String[]{"addresses", "hk_addresses", "messages", "coupons", "red_packets", "signins"}) {
                for (JsonObject row : store.where(table, "m_id", mid)) store.remove(table, row);
            }
            store.remove("users", user);
            Store.log("account " + Store.text(user, "account") + " deleted (m_id " + mid + ")");
            return StubServer.Json.ok(null, "注销成功");
        }, "merchant/login/cancellation");

        // ArticleContactUsPresenter: no fields -> data{list: [{pic_id, icon, left, right}]}; the earlier CustomServiceAty
        // reads data{service_line, qq, weixin} (contact)
        server.on(req -> {
            List<JsonObject> contact = store.rows("contact");
            JsonObject data = Store.copy(contact.isEmpty() ? new JsonObject() : contact.get(0), "service_line", "qq", "weixin");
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

        // FeedbackPresenter: m_id, content, tk, source; the earlier FeedbackAty: m_id, name, mobile, content, f_a_id ->
        // stored in feedback (a contact phone, when the form has one, must be given)
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String content = req.get("content").trim();
            if (content.isEmpty()) return StubServer.Json.fail("请留下您的问题");
            if (content.length() > 500) return StubServer.Json.fail("反馈内容不能超过500字");
            if (req.params.containsKey("mobile") && req.get("mobile").trim().isEmpty()) return StubServer.Json.fail("请留下联系方式");
            JsonObject row = new JsonObject();
            row.addProperty("m_id", Store.text(user, "m_id"));
            row.addProperty("content", content);
            for (String f : new String[]{"name", "mobile", "f_a_id"}) {
                if (req.params.containsKey(f)) row.addProperty(f, req.get(f).trim());
            }
            row.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.insert("feedback", row);
            return StubServer.Json.ok(null, "感谢您的反馈，我们会尽快处理");
        }, "Feedback/memberFeedback");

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

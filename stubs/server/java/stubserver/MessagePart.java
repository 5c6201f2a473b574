/*
 * Part of the stand-in backend server (see StubServer): messages, push notices and the customer-service chat account.
 * The unread dots of the message groups (Message/msgHasRed) are MinePart's; this part lists and clears the messages.
 *
 * Tables: messages (MinePart's: {id, m_id, style ("1" system, "2" activity, "3" order), title, content, create_time
 * (unix seconds), is_read}; the earlier app's rows have create_time "yyyy-MM-dd HH:mm" and a url), pushes {p_id,
 * m_id, push_type ("img", "content", "func" or "carousel"), p_title, p_content, p_img_path, p_img_url, list [{img_url,
 * jump_url, title}], sent ("1" once delivered)}, chat_services {username, nickname} (the customer-service accounts of
 * the chat service; the first one answers) and chat_users {m_id, username, password} (a member's chat account, made
 * on first use).
 *
 * A push notice waiting for a member rides, once, on the next answer of this part to them: push{need_push "1",
 * push_data{p_id, push_type}}; the app then asks Message/getPushDetail for it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessagePart implements StubServer.Part {
    /** Rows per page of the message lists (p = 1, 2, ...). */
    static final int PAGE = 10;

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // SystemMessagePresenter (style 1) and OrderMessagePresenter (style 2): m_id, tk, style, p -> data{is_empty
        // ("1" none on this page, "0"), list [{title, content, create_time}]}, newest first; listed messages are read.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String style = group(req.get("style"));
            if (style == null) return StubServer.Json.fail("消息类型错误");
            List<JsonObject> page = Store.page(newestFirst(store, user, style), Math.max(1, req.getInt("p", 1)), PAGE);
            JsonArray list = new JsonArray();
            for (JsonObject m : page) {
                list.add(shown(m, "title", "content"));
                m.addProperty("is_read", "1");
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_empty", page.isEmpty() ? "1" : "0");
            data.add("list", list);
            return withPush(store, user, StubServer.Json.ok(data));
        }, "Message/messageListNew");

        // the same presenters' clearing: m_id, tk, style -> the member's messages of that group removed
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            String style = group(req.get("style"));
            if (style == null) return StubServer.Json.fail("消息类型错误");
            for (JsonObject m : newestFirst(store, user, style)) store.remove("messages", m);
            return withPush(store, user, StubServer.Json.ok(null, "清空成功"));
        }, "Message/deleteMessageNew");

        // MessageListPresenter (UserMessageListActivity: p) and the earlier app's MineNewsAty (no p: the first page):
        // m_id, tk -> data [{title, content, create_time, icon_path, url}], all of the member's messages newest
        // first; listed messages are read.
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonArray list = new JsonArray();
            for (JsonObject m : Store.page(newestFirst(store, user, null), Math.max(1, req.getInt("p", 1)), PAGE)) {
                list.add(shown(m, "title", "content", "icon_path", "url"));
                m.addProperty("is_read", "1");
            }
            return withPush(store, user, StubServer.Json.ok(list));
        }, "Message/messageList");

        // MessageListPresenter and MineNewsAty: m_id, tk -> all of the member's messages removed
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            for (JsonObject m : newestFirst(store, user, null)) store.remove("messages", m);
            return withPush(store, user, StubServer.Json.ok(null, "消息已清空"));
        }, "Message/deleteMessage");

        // NetPresenter/HttpPresenter/JzPresenter, after an answer with push.need_push "1": p_id, m_id, tk ->
        // data{p_title, p_content, p_img_path, p_img_url, list [{img_url, jump_url, title}]}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            JsonObject push = null;
            for (JsonObject p : store.where("pushes", "p_id", req.get("p_id"))) {
                if (Store.text(p, "m_id").equals(Store.text(user, "m_id"))) push = p;
            }
            if (push == null) return StubServer.Json.fail("推送不存在");
            JsonObject data = Store.copy(push, "p_title", "p_content", "p_img_path", "p_img_url", "list");
            if (!data.has("list")) data.add("list", new JsonArray());
            return StubServer.Json.ok(data);
        }, "Message/getPushDetail");

        // JChatPresenter: m_id, tk -> data{user{username, password} (the member's chat account, made on first use),
        // online_service{username, nickname}}
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            List<JsonObject> services = store.rows("chat_services");
            if (services.isEmpty()) return StubServer.Json.fail("暂无在线客服");
            String mid = Store.text(user, "m_id");
            JsonObject account = store.find("chat_users", "m_id", mid);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("m_id", mid);
                account.addProperty("username", "yrj_" + mid);
                account.addProperty("password", Store.token().substring(0, 16));
                store.insert("chat_users", account);
            }
            JsonObject data = new JsonObject();
            data.add("user", Store.copy(account, "username", "password"));
            data.add("online_service", Store.copy(services.get(0), "username", "nickname"));
            return withPush(store, user, StubServer.Json.ok(data));
        }, "MesJMessage/jMessageUser");
    }

    /** The messages table's style of a group the lists name (1 system, 2 order), or null. */
    private static String group(String style) {
        return "1".equals(style) ? "1" : "2".equals(style) ? "3" : null;
    }

    /** The member's messages (of the table style, or all when null), newest first. */
    private static List<JsonObject> newestFirst(Store store, JsonObject user, String style) {
        List<JsonObject> rows = store.where("messages", "m_id", Store.text(user, "m_id"));
        if (style != null) rows.removeIf(m -> !style.equals(Store.text(m, "style")));
        rows.sort((a, b) -> Long.compare(seconds(b), seconds(a)));
        return rows;
    }

    /** A message as the lists show it: the fields (empty when the row has none) and its time "yyyy-MM-dd HH:mm". */
    private static JsonObject shown(JsonObject m, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, Store.text(m, f));
        o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds(m) * 1000L)));
        return o;
    }

    private static long seconds(JsonObject m) {
        String time = Store.text(m, "create_time");
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000L;
            } catch (ParseException e2) {
                return 0;
            }
        }
    }

    /** The answer, carrying the member's oldest waiting push notice (delivered once). */
    private static JsonObject withPush(Store store, JsonObject user, JsonObject answer) {
        for (JsonObject p : store.where("pushes", "m_id", Store.text(user, "m_id"))) {
            if ("1".equals(Store.text(p, "sent"))) continue;
            p.addProperty("sent", "1");
            JsonObject push = new JsonObject();
            push.addProperty("need_push", "1");
            push.add("push_data", Store.copy(p, "p_id", "push_type"));
            answer.add("push", push);
            break;
        }
        return answer;
    }
}

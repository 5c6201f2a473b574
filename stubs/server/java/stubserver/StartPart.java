/*
 * Part of the stand-in backend server (see StubServer): the start of the app. The advert of the start screen
 * (HelpPageActivity via HelpPagePresenter), the page the advert opens, the user-action report, the home data
 * (MainHomePresenter, read by MainHome2Activity, MainAFragment, MainDFragment) and the update check.
 *
 * Tables: adverts {id, show ("1" shown), title, img_url, goto_url, content}, banners {id, img, url} (the home
 * carousel), app_version {version, version_code, down_url, desc, is_force}, user_actions (written). The home data
 * also reads, when they are there, machines {goods_id, goods_name, number, school_id, machine_type, State, Desc,
 * Time, MaxT, NowT, CL} for the user's goods_id, schools {school_id, school_name, city, notice_desc} and the unread
 * rows of messages {m_id, is_read}.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers five handlers on the shared server; each reads or writes the Store while the server
 * holds its lock, and none keeps state of its own. The home data is built by home, which follows
 * the user's goods_id to a machine and then to that machine's school. It fills fixed values for
 * the booking, order and fault flags, which this stub never works out. It adds a wheel only when
 * the banners table has rows.
 */
public class StartPart implements StubServer.Part {
    /** What the home data says when no machine is bound (the app compares it with R.string.unbind). */
    static final String UNBOUND = "未绑定洗衣机";

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // HelpPagePresenter.hasadv: version, m_id, tk, source -> data{show, img_url, goto_url, title}
        server.on(req -> {
            JsonObject advert = null;
            for (JsonObject row : store.where("adverts", "show", "1")) {
                advert = row;
                break;
            }
            JsonObject data = new JsonObject();
            data.addProperty("show", advert == null ? "0" : "1");
            for (String f : new String[]{"img_url", "goto_url", "title"}) {
                data.addProperty(f, Store.text(advert, f));
            }
            return StubServer.Json.ok(data);
        }, "ApiIndex/hasadv");

        // The page an advert opens in AllH5Activity: goto_url + "/mop/" [+ base64 m_id].
        server.on(req -> {
            String[] parts = req.key.split("/");
            JsonObject advert = parts.length > 2 ? store.find("adverts", "id", parts[2]) : null;
            if (advert == null) return "<html><body><p>活动已结束</p></body></html>";
            return "<html><head><meta charset=\"utf-8\"><title>" + Store.html(Store.text(advert, "title")) + "</title></head>"
                    + "<body><h1>" + Store.html(Store.text(advert, "title")) + "</h1><p>" + Store.html(Store.text(advert, "content"))
                    + "</p></body></html>";
        }, "h5/adv/*");

        // HelpPagePresenter.PostUserAction: phone_info, action_info; the answer is not read.
        server.on(req -> {
            JsonObject row = new JsonObject();
            row.addProperty("phone_info", req.get("phone_info"));
            row.addProperty("action_info", req.get("action_info"));
            row.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            store.insert("user_actions", row);
            return StubServer.Json.ok(null, "ok");
        }, "ApiIndex/userAction");

        // MainHomePresenter.apiIndex: m_id, login_catch, tk, source -> MainHomeBean.DataBean
        server.on(req -> {
            JsonObject user = store.member(req);
            if (user == null) return StubServer.Json.fail(AccountPart.SIGNED_OUT);
            if ("1".equals(req.get("login_catch"))) {
                user.addProperty("last_login", String.valueOf(System.currentTimeMillis() / 1000));
            }
            return StubServer.Json.ok(home(store, user));
        }, "apiIndex/apiIndexNew");

        // MainHomePresenter.updateApp: no fields; AppUpdateBean reads nothing beyond code and msg.
        server.on(req -> {
            List<JsonObject> versions = store.rows("app_version");
            JsonObject latest = versions.isEmpty() ? new JsonObject() : versions.get(versions.size() - 1);
            return StubServer.Json.ok(latest, "已是最新版本");
        }, "ApiIndex/forceUpdate");
    }

    static JsonObject home(Store store, JsonObject user) {
        String goodsId = Store.text(user, "goods_id");
        JsonObject machine = goodsId.isEmpty() ? null : store.find("machines", "goods_id", goodsId);
        JsonObject school = machine == null ? null : store.find("schools", "school_id", Store.text(machine, "school_id"));
        JsonObject d = new JsonObject();
        d.addProperty("city", Store.text(school, "city"));
        d.addProperty("school_name", machine == null ? UNBOUND : Store.text(school, "school_name"));
        d.addProperty("goods_id", machine == null ? "" : goodsId);
        for (String f : new String[]{"goods_name", "number", "machine_type", "Time", "MaxT", "NowT", "CL", "State", "Desc"}) {
            d.addProperty(f, Store.text(machine, f));
        }
        d.addProperty("notice_desc", Store.text(school, "notice_desc"));
        d.addProperty("head_pic", Store.text(user, "head_pic"));
        d.addProperty("per_status", "0");
        d.addProperty("reservation_time", "");
        d.addProperty("per_order_sn", "");
        d.addProperty("is_public", "0");
        d.addProperty("already_ten", "0");
        d.addProperty("red", unread(store, user) > 0 ? "1" : "0");
        d.addProperty("book", "0");
        d.addProperty("red_rain", "0");
        d.addProperty("fault", "0");
        d.addProperty("is_add_guntong_oper_btn", "0");
        List<String> imgs = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (JsonObject banner : store.rows("banners")) {
            imgs.add(Store.text(banner, "img"));
            urls.add(Store.text(banner, "url"));
        }
        if (!imgs.isEmpty()) {
            JsonObject wheel = new JsonObject();
            wheel.addProperty("id", "1");
            wheel.addProperty("p_img_path", String.join(",", imgs));
            wheel.addProperty("p_img_url", String.join(",", urls));
            wheel.addProperty("push_role", "");
            wheel.addProperty("push_id", "");
            d.add("wheel", wheel);
        }
        return d;
    }

    /** The user's messages not yet read. */
    static int unread(Store store, JsonObject user) {
        int n = 0;
        for (JsonObject m : store.where("messages", "m_id", Store.text(user, "m_id"))) {
            if (!"1".equals(Store.text(m, "is_read"))) n++;
        }
        return n;
    }
}

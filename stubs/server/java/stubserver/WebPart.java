/*
 * Part of the stand-in backend server (see StubServer): web pages. The articles of WebActivity (WebPresenter) that
 * no other part answers (privacy policy, deposit rules: the agreement and the coupon rules are OldAppPart's, the
 * points rules PointsPart's), and the share page an H5 screen (AllH5Activity) shows, with its 'vitamio' bridge
 * calls, and the share record its JSON names as "back" (CommonUtil.postShareSuccess).
 *
 * Tables: articles {name, title, content} (shared with OldAppPart; rows "aritclePrivacy" and "cashPledge" are
 * this part's); share_pages {id, title, desc, img, small_img, app_id (the screen "去洗衣" opens), appback (what the
 * app does after a share: "0" nothing, "1" the next page, "2" reload)}; share_records {page_id, m_id, type
 * ("1" WeChat friend, "2" Moments, "3" QQ, "4" Qzone, "5" Weibo), time} (written).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

public class WebPart implements StubServer.Part {

    @Override
    public void register(StubServer server) {
        Store store = server.store;

        // WebPresenter.privateService / cashPledge: no fields -> data{title, content, content2}
        server.on(req -> {
            String name = req.key.substring(req.key.lastIndexOf('/') + 1);
            JsonObject article = null;
            for (JsonObject a : store.rows("articles")) {
                if (Store.text(a, "name").equalsIgnoreCase(name)) article = a;
            }
            if (article == null) return StubServer.Json.fail("文章不存在");
            JsonObject d = Store.copy(article, "title", "content");
            d.addProperty("content2", "");
            return StubServer.Json.ok(d);
        }, "Article/aritclePrivacy", "Article/cashPledge");

        // The share page: h5/share/<id> + "/mop/" + base64 of the member's id (TextUtil.M_idBase64code). Its buttons
        // call vitamio.openSpecifiedPage(appId, json): an app id opens that screen, a share JSON opens the share
        // (sign "1" the share panel, "2" WeChat friend or Moments).
        server.on(req -> {
            String[] parts = req.key.split("/");
            JsonObject page = parts.length > 2 ? store.find("share_pages", "id", parts[2]) : null;
            if (page == null) return "<html><body><p>活动已结束</p></body></html>";
            JsonObject user = store.find("users", "m_id", member(req.path));
            String id = Store.text(page, "id");
            JsonObject share = new JsonObject();
            share.addProperty("sign", "1");
            share.addProperty("title", Store.text(page, "title"));
            share.addProperty("desc", Store.text(page, "desc"));
            share.addProperty("link", req.origin + "/h5/share/" + id);
            share.addProperty("bigimg", Store.text(page, "img"));
            share.addProperty("smallimg", Store.text(page, "small_img"));
            share.addProperty("shareimg", Store.text(page, "img"));
            share.addProperty("back", req.origin + "/h5/share/back/" + id);
            share.addProperty("next", req.origin + "/h5/share/" + id);
            JsonObject wechat = share.deepCopy();
            wechat.addProperty("sign", "2");
            return "<html><head><meta charset=\"utf-8\"><title>" + Store.html(Store.text(page, "title")) + "</title></head><body>"
                    + "<h1>" + Store.html(Store.text(page, "title")) + "</h1><p>" + (user == null ? "同学" : Store.html(Store.text(user, "nickname")))
                    + "，" + Store.html(Store.text(page, "desc")) + "</p>"
                    + "<button onclick=\"vitamio.openSpecifiedPage('" + Store.text(page, "app_id") + "', '')\">去洗衣</button>"
                    + "<button onclick=\"vitamio.openSpecifiedPage('', JSON.stringify(SHARE))\">分享给好友</button>"
                    + "<button onclick=\"vitamio.openSpecifiedPage('', JSON.stringify(WECHAT))\">分享到微信</button>"
                    + "<script>var SHARE = " + share + ";</script><script>var WECHAT = " + wechat + ";</script></body></html>";
        }, "h5/share/*");

        // The share record (CommonUtil.postShareSuccess): m_id, type -> {appback} at the top level (H5ShareBean).
        server.on(req -> {
            JsonObject page = store.find("share_pages", "id", req.key.substring(req.key.lastIndexOf('/') + 1));
            JsonObject user = store.find("users", "m_id", req.get("m_id"));
            String type = req.get("type");
            JsonObject answer;
            if (page == null) {
                answer = StubServer.Json.fail("活动已结束");
            } else if (user == null) {
                answer = StubServer.Json.fail("请先登录");
            } else if (!type.matches("[1-5]")) {
                answer = StubServer.Json.fail("分享渠道错误");
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("page_id", Store.text(page, "id"));
                row.addProperty("m_id", Store.text(user, "m_id"));
                row.addProperty("type", type);
                row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.table("share_records").add(row);
                answer = StubServer.Json.ok(null, "分享成功");
            }
            answer.addProperty("appback", answer.get("code").getAsInt() == 1 ? Store.text(page, "appback") : "0");
            return answer;
        }, "h5/share/back/*");
    }

    /** The member id a page's path carries after "/mop/" (base64), or "". */
    private static String member(String path) {
        int at = path.indexOf("/mop/");
        try {
            return at < 0 ? "" : new String(Base64.getDecoder().decode(path.substring(at + 5)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}

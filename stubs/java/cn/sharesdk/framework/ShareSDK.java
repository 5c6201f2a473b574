// Stand-in for ShareSDK 2.x (cn.sharesdk.framework.ShareSDK): the sign-in/share service is not rebuilt. It hands
// out the platforms by name; none of them has a signed-in account, and an attempt to sign in ends in the
// listener's error or cancel call (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        // nothing to set up: there is no service behind this stand-in
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    /** The platform of that name (Wechat.NAME, QQ.NAME, SinaWeibo.NAME), or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}

// Stand-in for ShareSDK 2.x (cn.sharesdk.sina.weibo.SinaWeibo): Sina Weibo sign-in; with no account and no service it answers onCancel.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void answerUnavailable(PlatformActionListener listener, int action) {
        listener.onCancel(this, action);
    }
}

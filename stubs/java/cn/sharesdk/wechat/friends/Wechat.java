// Stand-in for ShareSDK 2.x (cn.sharesdk.wechat.friends.Wechat): WeChat sign-in; without a WeChat client it
// answers onError with WechatClientNotExistException.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void answerUnavailable(PlatformActionListener listener, int action) {
        listener.onError(this, action, new WechatClientNotExistException());
    }
}

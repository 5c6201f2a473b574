// Stand-in for ShareSDK 2.x (cn.sharesdk.tencent.qq.QQ): QQ sign-in; with no account and no service it answers onCancel.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected void answerUnavailable(PlatformActionListener listener, int action) {
        listener.onCancel(this, action);
    }
}

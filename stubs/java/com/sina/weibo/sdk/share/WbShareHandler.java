// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk.share.WbShareHandler): Weibo share is not rebuilt.
// There is no Weibo client: registerApp fails, a message is not sent anywhere, and a returning intent is read
// as a cancelled share.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    /** False: no Weibo client to register with. */
    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        // no Weibo client or web page to send the message to
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (callback != null) {
            callback.onWbShareCancel();
        }
    }
}

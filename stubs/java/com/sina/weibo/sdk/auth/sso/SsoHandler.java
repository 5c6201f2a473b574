// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk.auth.sso.SsoHandler): Weibo log-in is not rebuilt.
// There is no Weibo client and no signed-in account, so authorize ends, on the main thread, in the listener's
// cancel; no Weibo screen ever returns a result to authorizeCallBack.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    /** Answers cancel: nobody signs in. */
    public void authorize(WbAuthListener listener) {
        if (listener == null) {
            return;
        }
        final WbAuthListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.cancel();
            }
        });
    }

    /** Nothing to hand on: no Weibo screen was started. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

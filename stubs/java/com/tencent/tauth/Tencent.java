// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): QQ login and share are not rebuilt. There is no QQ
// client, so login and share end, on the main thread, in the listener's onCancel; a session exists only after
// setAccessToken and setOpenId, and logout drops it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** Answers onCancel: nobody signs in. Returns 0, the request was taken. */
    public int login(Activity activity, String scope, IUiListener listener) {
        cancelLater(listener);
        return 0;
    }

    public void logout(Context context) {
        token.setAccessToken(null);
        token.setOpenId(null);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Answers onCancel: nothing is shared. Returns 0, the request was taken. */
    public int shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        cancelLater(listener);
        return 0;
    }

    /** No QQ screen ever returns a result here, so nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void cancelLater(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}

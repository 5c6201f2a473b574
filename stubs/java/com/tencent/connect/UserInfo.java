// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo): the QQ profile request. The QQ service is not
// rebuilt, so the request ends, on the main thread, in onError (no session) or onCancel.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isSessionValid()) {
                    listener.onError(new UiError(-1, "no QQ session", "the QQ service is not available"));
                } else {
                    listener.onCancel();
                }
            }
        });
    }
}

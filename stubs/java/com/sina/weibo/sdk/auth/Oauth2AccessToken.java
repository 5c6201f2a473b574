// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk.auth.Oauth2AccessToken): the token and user id of a
// signed-in Weibo account. A token is valid only when it holds a token text.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {

    private final String token;
    private final String uid;

    public Oauth2AccessToken(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token);
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}

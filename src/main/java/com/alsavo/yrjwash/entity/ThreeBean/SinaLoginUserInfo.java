/*
 * Holds two fields of the reply as plain properties. Their snake_case names follow the reply's
 * keys, and a field that is never set stays null.
 */
package com.alsavo.yrjwash.entity.ThreeBean;

/**
 * Weibo users/show reply: the screen name and the large avatar, sent on as nickname and head_pic of
 * a Weibo log-in.
 */
public class SinaLoginUserInfo {

    private String screen_name;
    private String avatar_large;

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }
}

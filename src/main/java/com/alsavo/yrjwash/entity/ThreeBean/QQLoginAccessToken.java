/*
 * Holds the three token fields as plain properties whose names are the JSON keys, with getters and
 * setters.
 */
package com.alsavo.yrjwash.entity.ThreeBean;

/**
 * Login result from the QQ SDK, read as JSON: access_token, openid and expires_in (seconds).
 */
public class QQLoginAccessToken {

    private String access_token;
    private String openid;
    /**
     * expires_in is an int, so when the key is absent it stays at Java's default of 0.
     */
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}

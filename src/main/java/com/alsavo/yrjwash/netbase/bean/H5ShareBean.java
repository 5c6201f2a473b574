/*
 * Extends nothing, unlike the other replies, so it holds no code or msg; appback is its only
 * value.
 */
package com.alsavo.yrjwash.netbase.bean;

/**
 * Reply of the H5 share success call; only appback is read.
 */
public class H5ShareBean {
    /**
     * appback : 分享成功后的回调地址
     */

    private String appback;

    public String getAppback() {
        return appback;
    }

    public void setAppback(String appback) {
        this.appback = appback;
    }
}

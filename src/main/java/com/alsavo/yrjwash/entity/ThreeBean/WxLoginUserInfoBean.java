/*
 * Keeps only errcode and errmsg as plain properties, so the profile fields of the reply are not
 * kept and this bean only reports the call's outcome. errmsg stays null when absent.
 */
package com.alsavo.yrjwash.entity.ThreeBean;

/**
 * WeChat sns/userinfo reply; only the error fields are read.
 */
public class WxLoginUserInfoBean {

    /**
     * WeChat sends errcode only on failure, so 0 means success.
     */
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}

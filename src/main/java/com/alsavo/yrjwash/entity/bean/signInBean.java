/*
 * Holds the sign-in reply: code and msg come from NetData, and data maps to an empty DataBean, so
 * the reply carries nothing beyond them.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/Event/signIn.
 */
public class signInBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field of the sign-in result is read yet.
     */
    public static class DataBean {
    }
}

/*
 * Maps the card order reply. DataBean has no fields, so any keys under data are dropped, and only
 * NetData's code and msg carry information.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of ApiOrder/createOrder_card for GsPresenter. No field of its data is read yet.
 */
public class GsBean extends NetData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}

/*
 * Wraps the payment reply. Its DataBean declares no fields, so all data can show is whether it is
 * null or an empty object.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Order/payOrder.
 */
public class PayOrder extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field of the payment result is read yet.
     */
    public static class DataBean {
    }
}

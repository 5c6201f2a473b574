/*
 * Holds the Bestpay payment reply, whose data has only yzf_info, the payment string for Bestpay;
 * the inherited NetData fields carry the status.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of the ApiOrder/createOrder family for Bestpay (pay_type 14).
 */
public class WingPayBean extends NetData {
    /**
     * data : {"yzf_info":"翼支付支付串"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String yzf_info;

        public String getYzf_info() {
            return yzf_info;
        }

        public void setYzf_info(String yzf_info) {
            this.yzf_info = yzf_info;
        }
    }
}

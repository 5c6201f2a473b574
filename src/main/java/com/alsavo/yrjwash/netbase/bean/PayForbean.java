/*
 * Holds the reply of the order-creating calls used to pay. DataBean names the order and the pay
 * type, and carries either a payment string or a WeChat request for the SDK to start. no_call lets
 * the reply skip the SDK step, and wx_info reuses CreateOrder's WeChat fields by subclassing them.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of the ApiOrder/createOrder family when paying for a wash, card, housekeeping or mall order.
 */
public class PayForbean extends NetData {
    /**
     * data : {"order_sn":"订单号","STATS":"语音状态","no_call":0,"pay_type":"1支付宝2微信3余额4洗衣券11云闪付12手机Pay","pay_info":"支付串","wx_info":{...}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_sn;
        /**
         * The upper-case key is kept as sent, and the accessors follow it as getSTATS and
         * setSTATS.
         */
        private String STATS;
        /**
         * 1 means no payment SDK is started.
         */
        private int no_call;
        /**
         * Code as text, e.g. "2" for WeChat according to the data comment, so compare with equals.
         */
        private String pay_type;
        private String pay_info;
        private WxInfoBean wx_info;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getSTATS() {
            return STATS;
        }

        public void setSTATS(String STATS) {
            this.STATS = STATS;
        }

        /**
         * A reply without the key leaves 0, the int default, so a missing key never suppresses the
         * SDK.
         */
        public int getNo_call() {
            return no_call;
        }

        public void setNo_call(int no_call) {
            this.no_call = no_call;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }

        public WxInfoBean getWx_info() {
            return wx_info;
        }

        public void setWx_info(WxInfoBean wx_info) {
            this.wx_info = wx_info;
        }

        /**
         * The same WeChat pay request as the one of ApiOrder/createOrder's other replies.
         */
        public static class WxInfoBean extends CreateOrder.DataBean.WxInfoBean {
        }
    }
}

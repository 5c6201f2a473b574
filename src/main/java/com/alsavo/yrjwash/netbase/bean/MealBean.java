/*
 * Holds the reply to a payment request on top of NetData, with a nested DataBean read through
 * Gson. Inside data, the JSON keys code and msg are bound to the fields codeX and msgX by
 * @SerializedName, and every other field binds by its own name. Setters return void.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.google.gson.annotations.SerializedName;
import com.alsavo.yrjwash.entity.netData.base.NetData;

public class MealBean extends NetData {
    /**
     * code : 200
     * msg : 支付申请提交成功
     * data : {"OLKEY":"存钱桶加密字段","order_sn":"2018071120280521","integral":0,"pay_name":"支付方式","success":"1成功"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * code : 200
         * msg : 支付申请提交成功
         * OLKEY : 存钱桶加密字段
         * order_sn : 2018071120280521
         * integral : 0
         * pay_name : 支付方式
         * success : 1
         */

        @SerializedName("code")
        private String codeX;
        @SerializedName("msg")
        private String msgX;
        private String OLKEY;
        /**
         * STATS has no entry in the sample JSON in the doc comment, so it stays null unless the
         * reply carries that key.
         */
        private String STATS;
        private String order_sn;
        /**
         * integral and success are ints, so a non-numeric reply value cannot bind to them, and an
         * absent key leaves 0.
         */
        private int integral;
        private String pay_name;
        /**
         * Compared as an int. The doc comment gives 1 for success, and 0 is also what an absent
         * key leaves.
         */
        private int success;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getSTATS() {
            return STATS;
        }

        public void setSTATS(String STATS) {
            this.STATS = STATS;
        }

        public String getOLKEY() {
            return OLKEY;
        }

        public void setOLKEY(String OLKEY) {
            this.OLKEY = OLKEY;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }
    }
}

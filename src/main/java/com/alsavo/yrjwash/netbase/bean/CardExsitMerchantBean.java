/*
 * Wraps one merchant's name and integer id two levels deep: the bean holds a DataBean, which holds
 * a MerchantBean, matching a data.merchant_info nesting. Readers must step through getData() and
 * getMerchant_info(), either of which can be null, before reading the id.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class CardExsitMerchantBean extends JzNetData{

    /**
     * code : 200
     * data : {"merchant_info":{"merchant_name":"测试截图商户","merchant_id":"650"}}
     */

    private int code;
    /**
     * Null when nothing was set, so getData().getMerchant_info() throws NullPointerException in
     * that case.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Sets the code field declared in this class and returns this for chaining.
     */
    public CardExsitMerchantBean setCode(int code) {
        this.code = code;
        return this;
    }

    public DataBean getData() {
        return data;
    }

    public CardExsitMerchantBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    public static class DataBean {
        /**
         * merchant_info : {"merchant_name":"测试截图商户","merchant_id":"650"}
         */

        private MerchantBean merchant_info;

        public MerchantBean getMerchant_info() {
            return merchant_info;
        }

        public DataBean setMerchant_info(MerchantBean merchant_info) {
            this.merchant_info = merchant_info;
            return this;
        }
    }
    /**
     * Static and separate from DataBean so it can be built alone and then attached with
     * setMerchant_info.
     */
    public static class MerchantBean {
        /**
         * merchant_name : 测试截图商户
         * merchant_id : 650
         */

        private String merchant_name;
        private int merchant_id;

        public String getMerchant_name() {
            return merchant_name;
        }

        public MerchantBean setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
            return this;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public MerchantBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }
    }
}

/*
 * Holds the reply to a coupon-claim query: an outer code plus a DataBean with claim and time
 * flags, the coupon id and amount, an inner code and an end time. Setters return the same instance
 * for chaining. toString prints the outer fields and expands the nested DataBean through its own
 * toString.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

/**
 * 是否领取
 */
public class ShopHasBean extends JzNetData {

    /**
     * data : {"is_get":0,"is_pass_time":0,"coupon_price":"100","is_freezen_time":0,"coupon_id":1,"code":0,"end_time":1557449408}
     * code : 1
     */

    private DataBean data;
    /**
     * Outer status of the reply. The sample has 1 here while DataBean.code is 0, so the two codes
     * are separate values and must not be confused.
     */
    private int code;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // data prints through DataBean.toString, so all seven inner fields appear; a null data
        // prints as "data=null".
        return "ShopHasBean{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }

    public ShopHasBean setCode(int code) {
        this.code = code;
        return this;
    }

    public DataBean getData() {
        return data;
    }

    public ShopHasBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * The flag fields are ints (is_get is 0 in the sample). Nothing here limits them to 0 and 1,
     * so callers should compare against explicit values.
     */
    public static class DataBean {
        /**
         * is_get : 0
         * is_pass_time : 0
         * coupon_price : 100
         * is_freezen_time : 0
         * coupon_id : 1
         * code : 0
         * end_time : 1557449408
         */

        private int is_get;
        private int is_pass_time;
        /**
         * Coupon amount kept as text, "100" in the sample, so it must be parsed before any
         * arithmetic.
         */
        private String coupon_price;
        private int is_freezen_time;
        private int coupon_id;
        private int code;
        /**
         * End time held as an int, so the value must fit the signed 32-bit range.
         */
        private int end_time;

        public String getCoupon_price() {
            return coupon_price;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "is_get=" + is_get +
                    ", is_pass_time=" + is_pass_time +
                    ", coupon_price='" + coupon_price + '\'' +
                    ", is_freezen_time=" + is_freezen_time +
                    ", coupon_id=" + coupon_id +
                    ", code=" + code +
                    ", end_time=" + end_time +
                    '}';
        }

        public DataBean setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
            return this;
        }

        public int getIs_freezen_time() {
            return is_freezen_time;
        }

        public DataBean setIs_freezen_time(int is_freezen_time) {
            this.is_freezen_time = is_freezen_time;
            return this;
        }

        public int getIs_get() {
            return is_get;
        }

        public DataBean setIs_get(int is_get) {
            this.is_get = is_get;
            return this;
        }

        public int getIs_pass_time() {
            return is_pass_time;
        }

        public DataBean setIs_pass_time(int is_pass_time) {
            this.is_pass_time = is_pass_time;
            return this;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public DataBean setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public int getCode() {
            return code;
        }

        public DataBean setCode(int code) {
            this.code = code;
            return this;
        }

        public int getEnd_time() {
            return end_time;
        }

        public DataBean setEnd_time(int end_time) {
            this.end_time = end_time;
            return this;
        }
    }
}

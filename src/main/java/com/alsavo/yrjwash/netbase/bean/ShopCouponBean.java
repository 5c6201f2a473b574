/*
 * Holds a JzNetData response with its own int code and a DataBean carrying a single coupon_id
 * string. Setters return their own object, so they can be chained.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class ShopCouponBean extends JzNetData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public ShopCouponBean setCode(int code) {
        this.code = code;
        return this;
    }

    public DataBean getData() {
        return data;
    }

    public ShopCouponBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * This is an inner, non-static class, so creating one needs an enclosing ShopCouponBean, as in
     * outer.new DataBean().
     */
    public class DataBean {
        private String coupon_id;

        public String getCoupon_id() {
            return coupon_id;
        }

        public DataBean setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }
    }
}

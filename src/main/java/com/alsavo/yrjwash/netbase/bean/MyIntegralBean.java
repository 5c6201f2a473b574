/*
 * Carries a NetData response whose data holds four string values: integral, mall_open, mall_url
 * and mall_title. These setters return void, unlike the chaining setters in the JzNetData beans
 * beside it, so calls on this bean cannot be chained.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

public class MyIntegralBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, integral and mall_open included, so any numeric or on/off use needs
     * parsing by the caller, and a field that is never set reads as null.
     */
    public static class DataBean {
        private String integral;
        private String mall_open;
        private String mall_url;
        private String mall_title;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getMall_open() {
            return mall_open;
        }

        public void setMall_open(String mall_open) {
            this.mall_open = mall_open;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }

        public String getMall_title() {
            return mall_title;
        }

        public void setMall_title(String mall_title) {
            this.mall_title = mall_title;
        }
    }
}

/*
 * Holds the reply that reports whether an order is paid, plus the values a payment result page
 * displays. Both status and pay_status are "1" strings, so a check compares text. For example,
 * "1".equals(status) also stays false when the field is null. Every price here, order_price,
 * discount_price and total_price, is text and needs parsing before any sum.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Order/findStatus: the paid state of an order and what the payment page shows.
 */
public class FindStatusBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "1" when the order is found and paid.
         */
        private String status;
        /**
         * "1" when paid.
         */
        private String pay_status;
        /**
         * The reply gives total_price itself, so nothing in this class derives it from order_price
         * and discount_price.
         */
        private String order_price;
        /**
         * OLKEY keeps its upper-case name in getOLKEY and setOLKEY. Any rename must change all
         * three together.
         */
        private String OLKEY;
        private String pay_name;
        private String pay_type;
        /**
         * integral and collect are plain text as well. A null means the reply carried no such key.
         */
        private String integral;
        private String collect;
        private String discount_name;
        private String discount_price;
        private String total_price;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getOLKEY() {
            return OLKEY;
        }

        public void setOLKEY(String OLKEY) {
            this.OLKEY = OLKEY;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getDiscount_name() {
            return discount_name;
        }

        public void setDiscount_name(String discount_name) {
            this.discount_name = discount_name;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}

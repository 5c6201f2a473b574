/*
 * Holds the order reply under data, with the base fields inherited from BaseDataBean. data stays
 * null when the reply has none, so callers check it before reading the order.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Order/addOrder: the new order's id, number and amount.
 */
public class AddOrder extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_id;
        private String order_sn;
        /**
         * money is kept as the string sent, not as a number, so it must be parsed before any
         * arithmetic.
         */
        private String money;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

/*
 * Holds the member's deposit state: pay_status gives the state code, pay_price the amount and
 * cash_desc a description, all as text. A caller branches on pay_status by string comparison. For
 * example, "2".equals(pay_status) tests for paid and stays false when the field is null.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/CashPledge/myCashStatus: the member's deposit state, amount and description.
 */
public class MyCashStatusBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "0" no deposit needed, "1" unpaid, "2" paid, "3" refunding, "9" refunded.
         */
        private String pay_status;
        /**
         * pay_price is text and needs parsing before it is used as a number.
         */
        private String pay_price;
        private String cash_desc;

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getCash_desc() {
            return cash_desc;
        }

        public void setCash_desc(String cash_desc) {
            this.cash_desc = cash_desc;
        }
    }
}

/*
 * Holds the member/rechangepage2 reply: DataBean wraps a recharge array of MyDataBean options.
 * Each option has an activity id, a selling price and the amount credited, all as text.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of member/rechangepage2: the recharge options for a shared card.
 */
public class RechangeCardBean extends NetData {
    /**
     * data : {"recharge":[{"mer_r_id":"充值活动ID","price":"售价","money":"到账金额"}]}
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
         * Null when the key is missing, so check it before building the option list.
         */
        private List<MyDataBean> recharge;

        public List<MyDataBean> getRecharge() {
            return recharge;
        }

        public void setRecharge(List<MyDataBean> recharge) {
            this.recharge = recharge;
        }

        public static class MyDataBean {
            private String mer_r_id;
            /**
             * price is what the member pays and money what reaches the card, so the two can
             * differ, e.g. price "50" with money "60"; parse both before comparing.
             */
            private String price;
            private String money;

            public String getMer_r_id() {
                return mer_r_id;
            }

            public void setMer_r_id(String mer_r_id) {
                this.mer_r_id = mer_r_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}

/*
 * Carries what is needed to confirm one order before it is placed: the ids, worktime, price and
 * money_id, the member's balance and coupon count, mer_money, address and recharge_title. Every
 * value is text as received, so any sum or comparison, such as checking that the balance covers
 * the price, must parse the numbers first.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Order/readAddOrder: the order to be placed (member, merchant, programme, time,
 * price) with balance and coupons.
 */
public class ReadAddOrder extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Ids are held as text and passed on unchanged; nothing here checks that they are present.
         */
        private String m_id;
        private String merchant_id;
        private String m_r_id;
        private String worktime;
        /**
         * Text, so comparing it with balance as strings misleads because "9" compares greater than
         * "10"; parse both first, after which balance "10" covers money "9".
         */
        private String money;
        private String money_id;
        /**
         * Number of usable coupons, as numeric text.
         */
        private String member_coupon;
        /**
         * Numeric text.
         */
        private String balance;
        private String mer_money;
        private String address;
        private String recharge_title;

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getM_r_id() {
            return m_r_id;
        }

        public void setM_r_id(String m_r_id) {
            this.m_r_id = m_r_id;
        }

        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_id() {
            return money_id;
        }

        public void setMoney_id(String money_id) {
            this.money_id = money_id;
        }

        /**
         * Returns the count as text, for example "0" when no coupon is usable; parse it before
         * deciding whether to offer coupons.
         */
        public String getMember_coupon() {
            return member_coupon;
        }

        public void setMember_coupon(String member_coupon) {
            this.member_coupon = member_coupon;
        }

        /**
         * Returns the balance as text. It is null until set, so parsing it without a null check
         * would throw.
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMer_money() {
            return mer_money;
        }

        public void setMer_money(String mer_money) {
            this.mer_money = mer_money;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRecharge_title() {
            return recharge_title;
        }

        public void setRecharge_title(String recharge_title) {
            this.recharge_title = recharge_title;
        }
    }
}

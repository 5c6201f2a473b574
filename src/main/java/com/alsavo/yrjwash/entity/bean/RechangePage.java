/*
 * Holds the top-up page: the account text and a list of options, each with a price, a credited
 * money amount and the coupons that come with it. A screen walks from data to recharge to each
 * option's coupon list. All values are text, lists are held by reference, and every field is null
 * until set.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Member/rechangepage: the account and the top-up options.
 */
public class RechangePage extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String account;
        /**
         * Kept in the order it was set; nothing here sorts it or removes duplicates.
         */
        private List<RechargeBean> recharge;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public List<RechargeBean> getRecharge() {
            return recharge;
        }

        public void setRecharge(List<RechargeBean> recharge) {
            this.recharge = recharge;
        }

        /**
         * One top-up option: price paid, amount credited and the coupons given.
         */
        public static class RechargeBean {

            private String mer_r_id;
            /**
             * Price paid. With price "100" and money "120", the option credits 20 more than is
             * paid, but both are text and must be parsed before any such sum.
             */
            private String price;
            private String money;
            /**
             * May be null when never set, so check before looping over it.
             */
            private List<CouponBean> coupon;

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

            public List<CouponBean> getCoupon() {
                return coupon;
            }

            public void setCoupon(List<CouponBean> coupon) {
                this.coupon = coupon;
            }

            /**
             * A coupon given with this top-up.
             */
            public static class CouponBean {

                private String recharge_title;
                /**
                 * How many of this coupon come with the option, as text; for example "2" means two
                 * of the same coupon.
                 */
                private String num;

                public String getRecharge_title() {
                    return recharge_title;
                }

                public void setRecharge_title(String recharge_title) {
                    this.recharge_title = recharge_title;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}

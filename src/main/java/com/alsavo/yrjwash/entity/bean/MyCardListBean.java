/*
 * Holds the member's discount cards: data carries card_list and total_left_days. The total is an
 * int given by the reply rather than summed here, and it reads 0 if its key is missing. Each
 * card's left_days is text, so deciding expiry means parsing it. For example, "3" is active, while
 * "0" or "-1" is expired.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/DiscountAct/myCardList: the member's discount cards and the days left in total.
 */
public class MyCardListBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CardListBean> card_list;
        /**
         * total_left_days is the only int here; every per-card value, including left_days, stays a
         * String.
         */
        private int total_left_days;

        public List<CardListBean> getCard_list() {
            return card_list;
        }

        public void setCard_list(List<CardListBean> card_list) {
            this.card_list = card_list;
        }

        public int getTotal_left_days() {
            return total_left_days;
        }

        public void setTotal_left_days(int total_left_days) {
            this.total_left_days = total_left_days;
        }

        public static class CardListBean {

            private String discount_desc;
            /**
             * limit_count is text, as in DiscountList.DataBean, and must be parsed before any
             * numeric use.
             */
            private String limit_count;
            /**
             * Numeric text; 0 or less means expired.
             */
            private String left_days;

            public String getDiscount_desc() {
                return discount_desc;
            }

            public void setDiscount_desc(String discount_desc) {
                this.discount_desc = discount_desc;
            }

            public String getLimit_count() {
                return limit_count;
            }

            public void setLimit_count(String limit_count) {
                this.limit_count = limit_count;
            }

            public String getLeft_days() {
                return left_days;
            }

            public void setLeft_days(String left_days) {
                this.left_days = left_days;
            }
        }
    }
}

/*
 * Maps the card detail reply in three levels: BaseDataBean, then DataBean, then CardDataBean.
 * Reading a field therefore takes getData().getCard_data(), and each step stays null when the
 * reply omits it.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/DiscountAct/cardDetail: the card's description under data.card_data.
 */
public class CardDetailBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CardDataBean card_data;

        public CardDataBean getCard_data() {
            return card_data;
        }

        public void setCard_data(CardDataBean card_data) {
            this.card_data = card_data;
        }

        public static class CardDataBean {

            /**
             * discount_desc and price_desc are display texts, kept exactly as sent.
             */
            private String discount_desc;
            /**
             * limit_count and limit_days are strings, not numbers, so they must be parsed before
             * comparing or counting; for example, "3" has to become 3 first.
             */
            private String limit_count;
            private String price_desc;
            private String limit_days;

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

            public String getPrice_desc() {
                return price_desc;
            }

            public void setPrice_desc(String price_desc) {
                this.price_desc = price_desc;
            }

            public String getLimit_days() {
                return limit_days;
            }

            public void setLimit_days(String limit_days) {
                this.limit_days = limit_days;
            }
        }
    }
}

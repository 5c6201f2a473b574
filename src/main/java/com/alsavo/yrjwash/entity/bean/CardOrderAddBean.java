/*
 * Holds the reply to a discount card order: one DataBean whose money is the amount to pay. The
 * amount is text, so a caller must parse it before any arithmetic.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/DiscountAct/cardOrderAdd: the amount of the card order to pay.
 */
public class CardOrderAddBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

/*
 * Maps one page of transactions: data is a List of DataBean, one per entry, each with a title,
 * time, amount and a symbol for direction. The amount is unsigned text. For example, money "10"
 * with symbol "0" is 10 spent, and with symbol "1" it is a 10 top-up.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Member/payLog: one page of transactions as a list under data.
 */
public class MemberPayLogBean extends BaseDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One transaction, with the keys the old SurplusAty read from the same endpoint.
     */
    public static class DataBean {

        private String title;
        /**
         * create_time and money are text as given, so a caller sorting or summing must parse them.
         * A null means the key was absent.
         */
        private String create_time;
        private String money;
        /**
         * "0" spending, "1" top-up.
         */
        private String symbol;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}

/*
 * Maps the detail of one housekeeping service into data: title and description, the gift, monthly
 * sales, current and original price, and two picture addresses. Every value is text, so counts and
 * prices must be parsed before any arithmetic.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

/**
 * Reply of Hk/getInfo: one housekeeping service.
 */
public class JzMsgBean extends JzNetData {
    /**
     * data : {"title":"","desc":"","give":"赠送","month_count":"月成交","price":"现价","money":"原价","top_img":"头图","content_img":"介绍图"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String desc;
        /**
         * What comes free with the service, as display text.
         */
        private String give;
        /**
         * Monthly deals as text, such as "120"; parse it before comparing, since as strings "9"
         * sorts after "120".
         */
        private String month_count;
        /**
         * Current price as text, with money holding the original price; a discount needs both
         * parsed first, so "80" and "100" become 80.0 and 100.0.
         */
        private String price;
        private String money;
        /**
         * A full address, or a path under the upload host.
         */
        private String top_img;
        private String content_img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGive() {
            return give;
        }

        public void setGive(String give) {
            this.give = give;
        }

        public String getMonth_count() {
            return month_count;
        }

        public void setMonth_count(String month_count) {
            this.month_count = month_count;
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

        /**
         * Returns top_img as stored; code that joins it to the upload host has to check first
         * whether it is already a full address.
         */
        public String getTop_img() {
            return top_img;
        }

        public void setTop_img(String top_img) {
            this.top_img = top_img;
        }

        public String getContent_img() {
            return content_img;
        }

        public void setContent_img(String content_img) {
            this.content_img = content_img;
        }
    }
}

/*
 * Holds the Hk/getInfoList reply: the inherited JzNetData part carries the fields shared by every
 * reply, and data holds one DataBean per service on offer. The field names match the keys in the
 * data comment exactly, so renaming a field means it is no longer filled from the reply.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

/**
 * Reply of Hk/getInfoList: the housekeeping services on offer.
 */
public class JzSelectListBean extends JzNetData {
    /**
     * data : [{"id":1,"title":"","desc":"","class_name":"标签","money":"原价","price":"现价","month_count":"月成交","top_img":""}]
     */

    private List<DataBean> data;

    /**
     * Returns null until setData is called or the reply fills the field, so check it before
     * iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is the only number here; every other field stays text, including the amounts.
         */
        private int id;
        private String title;
        private String desc;
        private String class_name;
        /**
         * money is the list price and price the current one, both as text, so parse them before
         * any arithmetic or comparison, e.g. "12.5" versus "9.9".
         */
        private String money;
        private String price;
        private String month_count;
        private String top_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMonth_count() {
            return month_count;
        }

        public void setMonth_count(String month_count) {
            this.month_count = month_count;
        }

        public String getTop_img() {
            return top_img;
        }

        public void setTop_img(String top_img) {
            this.top_img = top_img;
        }
    }
}

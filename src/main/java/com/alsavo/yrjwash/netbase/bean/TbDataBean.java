/*
 * Holds a response made of an int code and a list of DataBean records. Because it extends
 * JzNetData, it can be passed wherever a JzNetData is accepted. Both classes are plain mutable
 * holders with no constructor, validation or defaults beyond Java's own, so code starts at 0 and
 * data at null until they are set. Every setter returns this, so a value can be built in one
 * chained expression, for example new TbDataBean().setCode(200).setData(list).
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class TbDataBean extends JzNetData{

    /**
     * Stored and returned exactly as given; no range is checked, so any int, including a negative
     * one, is accepted.
     */
    private int code;
    /**
     * Null until setData is called, so code that iterates getData() must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public TbDataBean setCode(int code) {
        this.code = code;
        return this;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to that list show up through getData.
     */
    public TbDataBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Static nested class, so records can be created and filled without any TbDataBean instance;
     * each instance is one entry of the data list.
     */
    public static class DataBean {

        private int id;
        private String keyword;
        private String category_name;
        private String level_one_category_name;
        private String nick;
        private String title;
        private String item_id;
        private String item_description;
        /**
         * Rates and prices (this field, reserve_price and zk_final_price) are kept as text, so any
         * arithmetic must parse them first; for example Double.parseDouble("12.5") gives 12.5,
         * while a null or non-numeric value throws there.
         */
        private String commission_rate;
        /**
         * Unlike the price fields, the coupon amount and count are ints and default to 0 when
         * never set, so 0 cannot be told apart from an absent value.
         */
        private int coupon_amount;
        private int coupon_total_count;
        private String reserve_price;
        private String zk_final_price;
        private String pict_url;
        private String small_images;
        private String item_url;
        private String coupon_share_url;
        /**
         * Held as an int, so values are limited to the int range (at most 2147483647); this class
         * records no unit for it.
         */
        private int create_time;
        private int order_time;
        private int admin_id;
        private String provcity;

        @Override
        public String toString() {
            // Builds a one-line debug string in which String fields appear in single quotes and
            // int fields appear bare. A null String prints as the word null inside the quotes, so
            // new DataBean().setId(3) gives text starting DataBean{id=3, keyword='null', and so
            // on.
            return "DataBean{" +
                    "id=" + id +
                    ", keyword='" + keyword + '\'' +
                    ", category_name='" + category_name + '\'' +
                    ", level_one_category_name='" + level_one_category_name + '\'' +
                    ", nick='" + nick + '\'' +
                    ", title='" + title + '\'' +
                    ", item_id='" + item_id + '\'' +
                    ", item_description='" + item_description + '\'' +
                    ", commission_rate='" + commission_rate + '\'' +
                    ", coupon_amount=" + coupon_amount +
                    ", coupon_total_count=" + coupon_total_count +
                    ", reserve_price='" + reserve_price + '\'' +
                    ", zk_final_price='" + zk_final_price + '\'' +
                    ", pict_url='" + pict_url + '\'' +
                    ", small_images='" + small_images + '\'' +
                    ", item_url='" + item_url + '\'' +
                    ", coupon_share_url='" + coupon_share_url + '\'' +
                    ", create_time=" + create_time +
                    ", order_time=" + order_time +
                    ", admin_id=" + admin_id +
                    '}';
        }

        public String getProvcity() {
            return provcity;
        }

        public DataBean setProvcity(String provcity) {
            this.provcity = provcity;
            return this;
        }

        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getKeyword() {
            return keyword;
        }

        public DataBean setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public String getCategory_name() {
            return category_name;
        }

        public DataBean setCategory_name(String category_name) {
            this.category_name = category_name;
            return this;
        }

        public String getLevel_one_category_name() {
            return level_one_category_name;
        }

        public DataBean setLevel_one_category_name(String level_one_category_name) {
            this.level_one_category_name = level_one_category_name;
            return this;
        }

        public String getNick() {
            return nick;
        }

        public DataBean setNick(String nick) {
            this.nick = nick;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public DataBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getItem_id() {
            return item_id;
        }

        public DataBean setItem_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public String getItem_description() {
            return item_description;
        }

        public DataBean setItem_description(String item_description) {
            this.item_description = item_description;
            return this;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public DataBean setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
            return this;
        }

        public int getCoupon_amount() {
            return coupon_amount;
        }

        public DataBean setCoupon_amount(int coupon_amount) {
            this.coupon_amount = coupon_amount;
            return this;
        }

        public int getCoupon_total_count() {
            return coupon_total_count;
        }

        public DataBean setCoupon_total_count(int coupon_total_count) {
            this.coupon_total_count = coupon_total_count;
            return this;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public DataBean setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
            return this;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public DataBean setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
            return this;
        }

        public String getPict_url() {
            return pict_url;
        }

        public DataBean setPict_url(String pict_url) {
            this.pict_url = pict_url;
            return this;
        }

        public String getSmall_images() {
            return small_images;
        }

        public DataBean setSmall_images(String small_images) {
            this.small_images = small_images;
            return this;
        }

        public String getItem_url() {
            return item_url;
        }

        public DataBean setItem_url(String item_url) {
            this.item_url = item_url;
            return this;
        }

        public String getCoupon_share_url() {
            return coupon_share_url;
        }

        public DataBean setCoupon_share_url(String coupon_share_url) {
            this.coupon_share_url = coupon_share_url;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public DataBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getOrder_time() {
            return order_time;
        }

        public DataBean setOrder_time(int order_time) {
            this.order_time = order_time;
            return this;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public DataBean setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
            return this;
        }
    }
}

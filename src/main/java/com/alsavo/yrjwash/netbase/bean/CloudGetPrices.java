/*
 * Holds a list of merchant price and activity rows on top of JzNetData. Each DataBean row pairs a
 * money amount with a payable price and a gift amount, plus an activity type, a merchant status
 * and a start and end time. Setters return this so a row can be built in one chain.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class CloudGetPrices extends JzNetData {
    /**
     * data : [{"id":1,"merchant_id":"商家ID","active_details":"活动详情","active_type":"活动类型1关闭2固定3梯度","money":"金额","price":"应付","give_money":"赠送","mer_create_time":"商家创建时间","update_time":"更新时间","mer_status":"商家状态:1正常2停用","start_time":"开始时间","end_time":"结束时间","hasactive":"是否参加活动:1是2否"}]
     */

    public List<DataBean> data;

    /**
     * Prints the list through List.toString, but DataBean has no toString of its own, so each row
     * appears only as its class name and hash code.
     */
    @Override
    public String toString() {
        return "CloudGetPrices{" +
                "data=" + data +
                '}';
    }

    public List<DataBean> getData() {
        return data;
    }

    public CloudGetPrices setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * The amounts money, price and give_money are Strings. A row with money "100" and give_money
     * "20" must be parsed before the two can be summed to 120.
     */
    public static class DataBean {
        /**
         * id : 1
         * merchant_id : 商家ID
         * active_details : 活动详情
         * active_type : 活动类型1关闭2固定3梯度
         * money : 金额
         * price : 应付
         * give_money : 赠送
         * mer_create_time : 商家创建时间
         * update_time : 更新时间
         * mer_status : 商家状态:1正常2停用
         * start_time : 开始时间
         * end_time : 结束时间
         * hasactive : 是否参加活动:1是2否
         */

        private int id;
        private int merchant_id;
        private String active_details;
        /**
         * A String even though the doc comment lists numeric codes. Compare it with equals, e.g.
         * "2".equals(getActive_type()), because == on Strings tests identity.
         */
        private String active_type;
        private String money;
        private String price;
        private String give_money;
        private int mer_create_time;
        private int update_time;
        /**
         * Held as an int, unlike active_type, so an unset value reads 0.
         */
        private int mer_status;
        /**
         * start_time and end_time are ints. Testing whether a moment t falls inside the window is
         * start_time <= t && t <= end_time, which holds only if t uses the same units.
         */
        private int start_time;
        private int end_time;
        /**
         * An int flag with the doc comment's 1 and 2. An absent value reads 0, so a test such as
         * hasactive != 2 would count an unset row as taking part.
         */
        private int hasactive;

        public int getHasactive() {
            return hasactive;
        }

        public DataBean setHasactive(int hasactive) {
            this.hasactive = hasactive;
            return this;
        }

        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public DataBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }

        public String getActive_details() {
            return active_details;
        }

        public DataBean setActive_details(String active_details) {
            this.active_details = active_details;
            return this;
        }

        public String getActive_type() {
            return active_type;
        }

        public DataBean setActive_type(String active_type) {
            this.active_type = active_type;
            return this;
        }

        public String getMoney() {
            return money;
        }

        public DataBean setMoney(String money) {
            this.money = money;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public DataBean setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getGive_money() {
            return give_money;
        }

        public DataBean setGive_money(String give_money) {
            this.give_money = give_money;
            return this;
        }

        public int getMer_create_time() {
            return mer_create_time;
        }

        public DataBean setMer_create_time(int mer_create_time) {
            this.mer_create_time = mer_create_time;
            return this;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public DataBean setUpdate_time(int update_time) {
            this.update_time = update_time;
            return this;
        }

        public int getMer_status() {
            return mer_status;
        }

        public DataBean setMer_status(int mer_status) {
            this.mer_status = mer_status;
            return this;
        }

        public int getStart_time() {
            return start_time;
        }

        public DataBean setStart_time(int start_time) {
            this.start_time = start_time;
            return this;
        }

        public int getEnd_time() {
            return end_time;
        }

        public DataBean setEnd_time(int end_time) {
            this.end_time = end_time;
            return this;
        }
    }
}

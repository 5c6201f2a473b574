/*
 * Holds a list of card records with an int status beside it, without extending any base response
 * class. Each DataBean carries one card's fields, with setters that return this for chaining. The
 * outer fields are public as well as exposed by accessors, so code can read or assign them
 * directly without going through the setters.
 */
package com.alsavo.yrjwash.netbase.bean;

import java.util.List;

public class CloudCardListBean {
    /**
     * data : [{"id":1,"m_id":"用户ID","card_code":"卡内编码","nickname":"卡名","car_type":"卡类型","card_no":"卡号","create_time":"创建时间","update_time":"最后修改时间","loss_time":"报失时间","balance":"余额","fid":"管理员ID","others":"备注","supplement_time":"补登时间","status":"状态:1正常2报失","merchant_id":"商家ID"}]
     */

    public int status;
    /**
     * Null until set, so check it before iterating; an empty list holds no cards.
     */
    public List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public CloudCardListBean setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * The prefix reads CardListBean rather than the class name, and status is left out, so a log
     * search by class name will not find these lines.
     */
    @Override
    public String toString() {
        return "CardListBean{" +
                "data=" + data +
                '}';
    }

    public List<DataBean> getData() {
        return data;
    }

    public CloudCardListBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * A card row with fewer fields than CloudCardInfo.DataBean. The only amount it has is balance,
     * and it has no group merchant, package or grade fields.
     */
    public static class DataBean {
        /**
         * m_id prints without quotes because it is an int here, unlike the quoted String m_id in
         * CloudCardInfo.DataBean.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", m_id=" + m_id +
                    ", card_code='" + card_code + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", car_type=" + car_type +
                    ", card_no='" + card_no + '\'' +
                    ", create_time=" + create_time +
                    ", status=" + status +
                    ", update_time=" + update_time +
                    ", loss_time=" + loss_time +
                    ", balance='" + balance + '\'' +
                    ", fid=" + fid +
                    ", others='" + others + '\'' +
                    ", supplement_time=" + supplement_time +
                    ", merchant_id=" + merchant_id +
                    '}';
        }

        /**
         * id : 1
         * m_id : 用户ID
         * card_code : 卡内编码
         * nickname : 卡名
         * car_type : 卡类型
         * card_no : 卡号
         * create_time : 创建时间
         * update_time : 最后修改时间
         * loss_time : 报失时间
         * balance : 余额
         * fid : 管理员ID
         * others : 备注
         * supplement_time : 补登时间
         * status : 状态:1正常2报失
         * merchant_id : 商家ID
         */

        private int id;
        /**
         * An int in this bean, so passing it to CloudCardInfo.DataBean.setM_id needs
         * String.valueOf, e.g. 42 becomes "42".
         */
        private int m_id;
        private String card_code;
        private String nickname;
        /**
         * Named car_type, matching the key car_type in the sample JSON, while
         * CloudCardInfo.DataBean uses card_type. A value matched by name lands only in the field
         * whose name fits.
         */
        private int car_type;
        private String card_no;
        private int create_time;
        /**
         * A primitive int, so an unset status reads 0, which is none of the codes in the doc
         * comment.
         */
        private int status;
        private int update_time;
        private int loss_time;
        /**
         * The only amount in this row, held as a String, so parse it before doing arithmetic; a
         * null or blank value has to be handled first.
         */
        private String balance;
        private int fid;
        private String others;
        private int supplement_time;
        private int merchant_id;

        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getM_id() {
            return m_id;
        }

        public DataBean setM_id(int m_id) {
            this.m_id = m_id;
            return this;
        }

        public String getCard_code() {
            return card_code;
        }

        public DataBean setCard_code(String card_code) {
            this.card_code = card_code;
            return this;
        }

        public String getNickname() {
            return nickname;
        }

        public DataBean setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public int getCar_type() {
            return car_type;
        }

        public DataBean setCar_type(int car_type) {
            this.car_type = car_type;
            return this;
        }

        public String getCard_no() {
            return card_no;
        }

        public DataBean setCard_no(String card_no) {
            this.card_no = card_no;
            return this;
        }

        public int getCreate_time() {
            return create_time;
        }

        public DataBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public DataBean setUpdate_time(int update_time) {
            this.update_time = update_time;
            return this;
        }

        public int getLoss_time() {
            return loss_time;
        }

        public DataBean setLoss_time(int loss_time) {
            this.loss_time = loss_time;
            return this;
        }

        public String getBalance() {
            return balance;
        }

        public DataBean setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        public int getFid() {
            return fid;
        }

        public DataBean setFid(int fid) {
            this.fid = fid;
            return this;
        }

        public String getOthers() {
            return others;
        }

        public DataBean setOthers(String others) {
            this.others = others;
            return this;
        }

        public int getSupplement_time() {
            return supplement_time;
        }

        public DataBean setSupplement_time(int supplement_time) {
            this.supplement_time = supplement_time;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public DataBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        /**
         * Returns this like the other setters here, so a row can be filled in one chain, e.g. new
         * DataBean().setId(1).setMerchant_id(7).
         */
        public DataBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }
    }
}

/*
 * Holds a list of card records, each a DataBean mixing int fields for ids, types and times with
 * String fields for codes, names and balance. Setters return the object so values can be chained,
 * and both levels print their contents through toString.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class CardListBean extends JzNetData {


    /**
     * data : [{"id":1,"m_id":666,"card_code":"1536117224","nickname":"","car_type":1,"card_no":"0011219254","create_time":1536117224,"statues":0,"update_time":0,"loss_time":0,"balance":"0.00","fid":0,"others":"","supplement_time":0}]
     */

    public List<DataBean> data;

    @Override
    public String toString() {
        return "CardListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Returns the same list that is also reachable through the public data field, so writes
     * through either path affect both.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, without copying, and returns this.
     */
    public CardListBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Static nested type, so records can be built alone; a new one has every int at 0 and every
     * String null.
     */
    public static class DataBean {
        /**
         * id : 1
         * m_id : 666
         * card_code : 1536117224
         * nickname :
         * car_type : 1
         * card_no : 0011219254
         * create_time : 1536117224
         * statues : 0
         * update_time : 0
         * loss_time : 0
         * balance : 0.00
         * fid : 0
         * others :
         * supplement_time : 0
         */

        private int id;
        private int m_id;
        private String card_code;
        private String nickname;
        private int car_type;
        /**
         * Text, unlike id and m_id; the sample card_no 0011219254 would become 11219254 as an int,
         * so codes stay strings.
         */
        private String card_no;
        /**
         * An int; the sample value 1536117224 fits below the int limit of 2147483647, but larger
         * values would not.
         */
        private int create_time;
        /**
         * Spelled statues; CloudCardBean's matching field is named status.
         */
        private int statues;
        private int update_time;
        /**
         * Zero in the sample; since ints default to 0, an unset value and a sent 0 look the same.
         */
        private int loss_time;
        /**
         * A two-decimal string such as 0.00; parse before any arithmetic.
         */
        private String balance;
        private int fid;
        private String others;
        private int supplement_time;

        /**
         * Quotes only the String fields, so id=1 next to card_code='1536117224' shows which fields
         * are text.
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
                    ", statues=" + statues +
                    ", update_time=" + update_time +
                    ", loss_time=" + loss_time +
                    ", balance='" + balance + '\'' +
                    ", fid=" + fid +
                    ", others='" + others + '\'' +
                    ", supplement_time=" + supplement_time +
                    '}';
        }

        public int getId() {
            return id;
        }

        /**
         * Like every setter in this class, returns this so that setId(1).setM_id(666) chains.
         */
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

        public int getStatues() {
            return statues;
        }

        public DataBean setStatues(int statues) {
            this.statues = statues;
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

        /**
         * Last of the chained setters; supplement_time is an int that reads 0 when unset.
         */
        public DataBean setSupplement_time(int supplement_time) {
            this.supplement_time = supplement_time;
            return this;
        }
    }
}

/*
 * Holds a single record of twenty-five String fields, set either one at a time through void
 * setters or all at once through a positional constructor. The outer bean keeps one DataBean in
 * data, with a plain getter and setter, and DataBean's toString prints every field. No value is
 * parsed or checked, so ids, amounts and timestamps all arrive and leave as text.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

public class CardOpenDataBean extends NetData{

    /**
     * data : {"id":"14","sn":"","card_id":"0","card_code":"0984723297","m_id":"14","balance":"0.00","merchant_id":"494",
     * "current_class":"1","student_id":"0","desc":"","status":"1","create_time":"1528776572","update_time":"1528776572",
     * "sync_time":"0","issue_time":"","name":"张三","school":"","tel":"","master_des_key":"","app_des_key":"","card_type":"1",
     * "give_money":"0.00","is_train":"is_train","merchant_name":"containca","account":""}
     */

    private DataBean data;

    /**
     * Null until setData is called, so chained reads such as getData().getBalance() need a null
     * check.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns void, unlike the chained setters in CardListBean and CloudCardBean, so calls on this
     * bean cannot be chained.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a record can be built without an outer CardOpenDataBean and passed to setData
     * later.
     */
    public static class DataBean {
        /**
         * Needed because declaring the full constructor below removes Java's implicit no-argument
         * one; without it, new DataBean() would not compile and every field would have to be
         * passed at once.
         */
        public DataBean() {
        }

        /**
         * Assigns all twenty-five fields in declaration order. Every parameter is a String, so
         * passing two arguments in the wrong order, say balance before m_id, still compiles and
         * silently stores each in the other's field.
         */
        public DataBean(String id, String sn, String card_id, String card_code, String m_id, String balance, String merchant_id, String current_class, String student_id, String desc, String status, String create_time, String update_time, String sync_time, String issue_time, String name, String school, String tel, String master_des_key, String app_des_key, String card_type, String give_money, String is_train, String merchant_name, String account) {
            this.id = id;
            this.sn = sn;
            this.card_id = card_id;
            this.card_code = card_code;
            this.m_id = m_id;
            this.balance = balance;
            this.merchant_id = merchant_id;
            this.current_class = current_class;
            this.student_id = student_id;
            this.desc = desc;
            this.status = status;
            this.create_time = create_time;
            this.update_time = update_time;
            this.sync_time = sync_time;
            this.issue_time = issue_time;
            this.name = name;
            this.school = school;
            this.tel = tel;
            this.master_des_key = master_des_key;
            this.app_des_key = app_des_key;
            this.card_type = card_type;
            this.give_money = give_money;
            this.is_train = is_train;
            this.merchant_name = merchant_name;
            this.account = account;
        }

        /**
         * id : 14
         * sn :
         * card_id : 0
         * card_code : 0984723297
         * m_id : 14
         * balance : 0.00
         * merchant_id : 494
         * current_class : 1
         * student_id : 0
         * desc :
         * status : 1
         * create_time : 1528776572
         * update_time : 1528776572
         * sync_time : 0
         * issue_time :
         * name : 张三
         * school :
         * tel :
         * master_des_key :
         * app_des_key :
         * card_type : 1
         * give_money : 0.00
         * is_train : is_train
         * merchant_name : containca
         * account :
         */

        private String id;
        /**
         * Empty in the sample; an empty string and a null here are different states that callers
         * may need to treat alike.
         */
        private String sn;
        private String card_id;
        /**
         * Text, so the sample's leading zero in 0984723297 is kept; an int would hold 984723297.
         */
        private String card_code;
        private String m_id;
        /**
         * A decimal string such as 0.00, like give_money; convert before doing arithmetic.
         */
        private String balance;
        private String merchant_id;
        private String current_class;
        private String student_id;
        private String desc;
        /**
         * A string like "1", so comparisons must use equals("1"), not ==, which compares
         * references.
         */
        private String status;
        /**
         * Timestamps here are strings, while CloudCardBean keeps create_time as a long and
         * CardListBean as an int.
         */
        private String create_time;
        private String update_time;
        private String sync_time;
        private String issue_time;
        private String name;
        private String school;
        private String tel;
        private String master_des_key;
        private String app_des_key;
        /**
         * A string here but an int in CloudCardBean, so moving a value between the two needs
         * Integer.parseInt or String.valueOf.
         */
        private String card_type;
        private String give_money;
        private String is_train;
        private String merchant_name;
        private String account;

        /**
         * Prints all twenty-five fields in declaration order, quoting each, so a null field
         * appears as 'null' and an empty one as ''.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", sn='" + sn + '\'' +
                    ", card_id='" + card_id + '\'' +
                    ", card_code='" + card_code + '\'' +
                    ", m_id='" + m_id + '\'' +
                    ", balance='" + balance + '\'' +
                    ", merchant_id='" + merchant_id + '\'' +
                    ", current_class='" + current_class + '\'' +
                    ", student_id='" + student_id + '\'' +
                    ", desc='" + desc + '\'' +
                    ", status='" + status + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", sync_time='" + sync_time + '\'' +
                    ", issue_time='" + issue_time + '\'' +
                    ", name='" + name + '\'' +
                    ", school='" + school + '\'' +
                    ", tel='" + tel + '\'' +
                    ", master_des_key='" + master_des_key + '\'' +
                    ", app_des_key='" + app_des_key + '\'' +
                    ", card_type='" + card_type + '\'' +
                    ", give_money='" + give_money + '\'' +
                    ", is_train='" + is_train + '\'' +
                    ", merchant_name='" + merchant_name + '\'' +
                    ", account='" + account + '\'' +
                    '}';
        }

        /**
         * The getters and setters below pass values through unchanged; none trims, parses or
         * rejects null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getCard_code() {
            return card_code;
        }

        public void setCard_code(String card_code) {
            this.card_code = card_code;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getCurrent_class() {
            return current_class;
        }

        public void setCurrent_class(String current_class) {
            this.current_class = current_class;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getSync_time() {
            return sync_time;
        }

        public void setSync_time(String sync_time) {
            this.sync_time = sync_time;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getMaster_des_key() {
            return master_des_key;
        }

        public void setMaster_des_key(String master_des_key) {
            this.master_des_key = master_des_key;
        }

        public String getApp_des_key() {
            return app_des_key;
        }

        public void setApp_des_key(String app_des_key) {
            this.app_des_key = app_des_key;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getGive_money() {
            return give_money;
        }

        public void setGive_money(String give_money) {
            this.give_money = give_money;
        }

        public String getIs_train() {
            return is_train;
        }

        public void setIs_train(String is_train) {
            this.is_train = is_train;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getAccount() {
            return account;
        }

        /**
         * Last setter; like the rest it returns void and overwrites the field even with null.
         */
        public void setAccount(String account) {
            this.account = account;
        }
    }
}

/*
 * Carries a list of records, each a flat DataBean whose fields, amounts and timestamps included,
 * are all held as Strings with a getter and setter. The list is reached through getDataBean and
 * setDataBean, and each record prints all its fields through toString. Nothing here parses, checks
 * or computes, so callers convert the strings themselves.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * 补登记录
 */
public class BudengBean extends NetData {
    /**
     * Stays null until something sets it, so readers must check for null before iterating; an
     * empty list and a missing one are different states.
     */
    private List<DataBean> data;

    /**
     * Named getDataBean, not getData, though the field is named data; code reading the records
     * must use this name.
     */
    public List<DataBean> getDataBean() {
        return data;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getDataBean.
     */
    public void setDataBean(List<DataBean> dataBean) {
        this.data = dataBean;
    }

    /**
     * One record per entry; static, so it can be created without an outer BudengBean. All
     * twenty-seven fields are strings, so values such as money 200.00 or create_time 1540521551
     * must be parsed before arithmetic or numeric comparison.
     */
    public static class DataBean{
        /**
         * id : 13
         * operater : 0
         * status : 0
         * recharger_id : 0
         * money : 200.00      流入的金额
         * card_id : 81
         * m_id : 822
         * desc :
         * order_type : 3      记录类型 1普通充值金额, 2麦穗, 3转入金额
         * create_time : 1540521551
         * update_time : 1540552880
         * card_code : 1540521538
         * order_sn :
         * pay_status : 0
         * upload_time :
         * pay_type : cash
         * merchant_id : 2000
         * balance : 200.00  卡余额
         * pay_price : 0.00   离线充值金额
         * rec_id : 0
         * modi_status : 0
         * dis_amt : 0.00
         * pay_time : 0
         * mer_r_id : 1
         * give_money : 0.00     赠送金额
         * source : 源卡数据 (JSON)
         * pay_chan :
         */

        private String id;
        private String operater;
        private String status;
        private String recharger_id;
        private String money;  //  流入卡的金额
        private String card_id;
        /**
         * Stored as a String here, while CardListBean and CloudCardBean hold m_id as an int, so
         * matching a record across these types needs a conversion.
         */
        private String m_id;
        private String desc;
        /**
         * Kept as text, so a check for the transfer-in type must compare with "3" as a string;
         * order_type.equals(3) would be false because an Integer never equals a String.
         */
        private String order_type;
        private String create_time;
        private String update_time;
        /**
         * Text, so any leading zeros in a card code survive, which an integer field would drop.
         */
        private String card_code;
        private String order_sn;
        private String pay_status;
        private String upload_time;
        /**
         * Holds a word code such as cash rather than a number, unlike most other fields here.
         */
        private String pay_type;
        private String merchant_id;
        private String balance;   //卡的余额
        /**
         * Formatted as text with two decimals in the sample, e.g. 0.00, in the same form as money,
         * balance, dis_amt and give_money.
         */
        private String pay_price;
        private String rec_id;
        private String modi_status;
        private String dis_amt;
        /**
         * Zero in the sample, like rec_id and modi_status; as a String it can also be null when
         * never set, so test for null before parsing.
         */
        private String pay_time;
        private String mer_r_id;

        private String give_money;  //赠送金额
        /**
         * One String, so any JSON it carries stays unparsed here and needs its own parse step to
         * read.
         */
        private String source;   // 源卡数据
        private String pay_chan;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOperater() {
            return operater;
        }

        public void setOperater(String operater) {
            this.operater = operater;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRecharger_id() {
            return recharger_id;
        }

        public void setRecharger_id(String recharger_id) {
            this.recharger_id = recharger_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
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

        public String getCard_code() {
            return card_code;
        }

        public void setCard_code(String card_code) {
            this.card_code = card_code;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(String upload_time) {
            this.upload_time = upload_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getModi_status() {
            return modi_status;
        }

        public void setModi_status(String modi_status) {
            this.modi_status = modi_status;
        }

        public String getDis_amt() {
            return dis_amt;
        }

        public void setDis_amt(String dis_amt) {
            this.dis_amt = dis_amt;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getMer_r_id() {
            return mer_r_id;
        }

        public void setMer_r_id(String mer_r_id) {
            this.mer_r_id = mer_r_id;
        }

        public String getGive_money() {
            return give_money;
        }

        public void setGive_money(String give_money) {
            this.give_money = give_money;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPay_chan() {
            return pay_chan;
        }

        public void setPay_chan(String pay_chan) {
            this.pay_chan = pay_chan;
        }


        /**
         * Concatenates every field in declaration order; a field never set prints as 'null' inside
         * the quotes, e.g. desc='null', which differs from an empty desc=''.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", operater='" + operater + '\'' +
                    ", status='" + status + '\'' +
                    ", recharger_id='" + recharger_id + '\'' +
                    ", money='" + money + '\'' +
                    ", card_id='" + card_id + '\'' +
                    ", m_id='" + m_id + '\'' +
                    ", desc='" + desc + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", card_code='" + card_code + '\'' +
                    ", order_sn='" + order_sn + '\'' +
                    ", pay_status='" + pay_status + '\'' +
                    ", upload_time='" + upload_time + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    ", merchant_id='" + merchant_id + '\'' +
                    ", balance='" + balance + '\'' +
                    ", pay_price='" + pay_price + '\'' +
                    ", rec_id='" + rec_id + '\'' +
                    ", modi_status='" + modi_status + '\'' +
                    ", dis_amt='" + dis_amt + '\'' +
                    ", pay_time='" + pay_time + '\'' +
                    ", mer_r_id='" + mer_r_id + '\'' +
                    ", give_money='" + give_money + '\'' +
                    ", source='" + source + '\'' +
                    ", pay_chan='" + pay_chan + '\'' +
                    '}';
        }
    }
}

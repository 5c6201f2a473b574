/*
 * Holds a list of order records with an int status beside it and no base class. Each DataBean row
 * describes one payment order: amounts, payment type and channel, several times and status codes.
 * The outer fields are private and reached only through the fluent accessors. Neither class
 * overrides toString, so logging either one prints only the class name and hash code.
 */
package com.alsavo.yrjwash.netbase.bean;

import java.util.List;

public class CloudOrderListBean {
    /**
     * data : [{"balance":"账户余额","id":1,"m_id":"用户ID","card_code":"卡内编码","order_sn":"订单号","pay_price":"用户支付","order_price":"实际金额","dis_amt":"优惠金额","pay_type":"支付类型","pay_chan":"支付通道","create_time":"创建时间","update_time":"更新时间","pay_time":"支付完成时间","status":"状态:1正常2删除","pay_status":"支付状态:0待支付1已支付2支付超时","merchant_id":"商家ID","source":"来源","order_status":"订单状态","others":"备注"}]
     */

    private int status;
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public CloudOrderListBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public List<DataBean> getData() {
        return data;
    }

    public CloudOrderListBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * One order row. Setters return this, so a row can be built in a chain.
     */
    public static class DataBean {
        /**
         * balance : 账户余额
         * id : 1
         * m_id : 用户ID
         * card_code : 卡内编码
         * order_sn : 订单号
         * pay_price : 用户支付
         * order_price : 实际金额
         * dis_amt : 优惠金额
         * pay_type : 支付类型
         * pay_chan : 支付通道
         * create_time : 创建时间
         * update_time : 更新时间
         * pay_time : 支付完成时间
         * status : 状态:1正常2删除
         * pay_status : 支付状态:0待支付1已支付2支付超时
         * merchant_id : 商家ID
         * source : 来源
         * order_status : 订单状态
         * others : 备注
         */

        private int order_type;

        /**
         * order_type, declared just above, has no entry in the sample JSON in the doc comment, so
         * it stays 0 unless something sets it.
         */
        private String balance;
        private int id;
        private int m_id;
        private String card_code;
        private String order_sn;
        /**
         * pay_price and order_price are Strings while dis_amt is an int. Mixing them in
         * arithmetic, e.g. order_price "30.00" minus dis_amt 5 giving 25.00, needs the strings
         * parsed first and the int widened.
         */
        private String pay_price;
        private String order_price;
        /**
         * An int, so a fractional amount such as 2.5 cannot be held here.
         */
        private int dis_amt;
        private int pay_type;
        private int pay_chan;
        private int create_time;
        private int update_time;
        private int pay_time;
        /**
         * status, pay_status and order_status are three separate ints, and each reads 0 when
         * unset. For pay_status, 0 is also one of the codes in the doc comment, so an unset row
         * looks the same as that state.
         */
        private int status;
        private int pay_status;
        private int merchant_id;
        /**
         * An int code, and the doc comment gives no values for it.
         */
        private int source;
        private int order_status;
        private String others;

        public int getOrder_type() {
            return order_type;
        }

        public DataBean setOrder_type(int order_type) {
            this.order_type = order_type;
            return this;
        }

        public String getBalance() {
            return balance;
        }

        public DataBean setBalance(String balance) {
            this.balance = balance;
            return this;
        }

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

        public String getPay_price() {
            return pay_price;
        }

        public DataBean setPay_price(String pay_price) {
            this.pay_price = pay_price;
            return this;
        }

        public String getOrder_price() {
            return order_price;
        }

        public DataBean setOrder_price(String order_price) {
            this.order_price = order_price;
            return this;
        }

        public int getDis_amt() {
            return dis_amt;
        }

        public DataBean setDis_amt(int dis_amt) {
            this.dis_amt = dis_amt;
            return this;
        }

        public int getPay_type() {
            return pay_type;
        }

        public DataBean setPay_type(int pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public int getPay_chan() {
            return pay_chan;
        }

        public DataBean setPay_chan(int pay_chan) {
            this.pay_chan = pay_chan;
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

        public int getPay_time() {
            return pay_time;
        }

        public DataBean setPay_time(int pay_time) {
            this.pay_time = pay_time;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public DataBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public int getPay_status() {
            return pay_status;
        }

        public DataBean setPay_status(int pay_status) {
            this.pay_status = pay_status;
            return this;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public DataBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }

        public int getSource() {
            return source;
        }

        public DataBean setSource(int source) {
            this.source = source;
            return this;
        }

        public int getOrder_status() {
            return order_status;
        }

        public DataBean setOrder_status(int order_status) {
            this.order_status = order_status;
            return this;
        }

        public String getOthers() {
            return others;
        }

        public DataBean setOthers(String others) {
            this.others = others;
            return this;
        }

        /**
         * The sample order number in the doc comment is a long digit string, and it is held as a
         * String. That keeps it from overflowing an int, whose maximum is 2147483647.
         */
        public String getOrder_sn() {
            return order_sn;
        }

        public DataBean setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
            return this;
        }

        public String getCard_code() {
            return card_code;
        }

        public DataBean setCard_code(String card_code) {
            this.card_code = card_code;
            return this;
        }
    }
}

/*
 * Holds one refund total as text plus a list of card records, each a Serializable DataBean
 * combining card fields with goods and price fields. Record setters return the record for chaining
 * and the list setter returns the outer bean, while setYun_refund_money returns nothing. Amounts
 * are strings like 30.00 and are never parsed here.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.io.Serializable;
import java.util.List;

public class CloudCardBean extends JzNetData {


    /**
     * yun_refund_money : 89.45
     * data : [{"id":0,"m_id":666,"card_code":"1536124343","nickname":"","card_type":0,"card_no":"1536124343","create_time":1536124343,"status":0,"update_time":0,"loss_time":0,"balance":"0.00","fid":0,"others":"","supplement_time":0,"merchant_id":0,"g_merchant_id":650,"goods_id":443,"classname":"包月收费","money":"30.00","give":"0","give_balance":"0.00","price":"20.00","price_balance":"0.00"}]
     */

    private String yun_refund_money;
    /**
     * Null until setData runs; toString then prints data=null alongside the refund total.
     */
    private List<DataBean> data;

    /**
     * Quotes yun_refund_money because it is a String, e.g. yun_refund_money='89.45', and prints
     * the list through each record's own toString.
     */
    @Override
    public String toString() {
        return "CloudCardBean{" +
                "yun_refund_money='" + yun_refund_money + '\'' +
                ", data=" + data +
                '}';
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference and returns this, so setData(list) can start a chain.
     */
    public CloudCardBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    public String getYun_refund_money() {
        return yun_refund_money;
    }

    /**
     * Returns void, so unlike setData it cannot be chained.
     */
    public void setYun_refund_money(String yun_refund_money) {
        this.yun_refund_money = yun_refund_money;
    }

    /**
     * Serializable, so a record can go through Java object serialization; every field is a
     * primitive or String, which serialize as they are. No serialVersionUID is declared, so the
     * default one is computed from the class shape and changes when fields change, leaving earlier
     * serialized records unreadable.
     */
    public static class DataBean implements Serializable{

        /**
         * id : 0
         * m_id : 666
         * card_code : 1536124343
         * nickname :
         * card_type : 0
         * card_no : 1536124343
         * create_time : 1536124343
         * status : 0
         * update_time : 0
         * loss_time : 0
         * balance : 0.00
         * fid : 0
         * others :
         * supplement_time : 0
         * merchant_id : 0
         * g_merchant_id : 650
         * goods_id : 443
         * classname : 包月收费
         * money : 30.00
         * give : 0
         * give_balance : 0.00
         * price : 20.00
         * price_balance : 0.00
         */

        private int id;
        private int m_id;
        private String card_code;
        private String nickname;
        private int card_type;
        private String card_no;
        /**
         * A long, while update_time, loss_time and supplement_time are ints; the sample 1536124343
         * fits either type.
         */
        private long create_time;
        /**
         * Named status here but statues in CardListBean, so code copying between the two must map
         * the name by hand.
         */
        private int status;
        private int update_time;
        private int loss_time;
        /**
         * Holds text such as 0.00, in the same form as give_balance and price_balance.
         */
        private String balance;
        private int fid;
        private String others;
        private int supplement_time;
        /**
         * Zero in the sample while g_merchant_id is 650, so the two ids can differ within one
         * record.
         */
        private int merchant_id;
        private int g_merchant_id;
        /**
         * An int; a record whose goods_id was never set reads 0, the same as a sent 0.
         */
        private int goods_id;
        private String classname;
        /**
         * Amounts such as money 30.00 and price 20.00 are strings; parse before comparing, since
         * "30.00" and "30.0" differ as text.
         */
        private String money;
        /**
         * Given as "0" without decimals in the sample, unlike give_balance 0.00, so code should
         * not assume one fixed format.
         */
        private String give;
        private String give_balance;
        private String price;
        private String price_balance;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", m_id=" + m_id +
                    ", card_code='" + card_code + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", card_type=" + card_type +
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
                    ", g_merchant_id=" + g_merchant_id +
                    ", goods_id=" + goods_id +
                    ", classname='" + classname + '\'' +
                    ", money='" + money + '\'' +
                    ", give='" + give + '\'' +
                    ", give_balance='" + give_balance + '\'' +
                    ", price='" + price + '\'' +
                    ", price_balance='" + price_balance + '\'' +
                    '}';
        }

        /**
         * Accessors start with card_code rather than following field order; every setter returns
         * this, so setId(0).setM_id(666) chains.
         */
        public String getCard_code() {
            return card_code;
        }

        public DataBean setCard_code(String card_code) {
            this.card_code = card_code;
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

        public String getNickname() {
            return nickname;
        }

        public DataBean setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public int getCard_type() {
            return card_type;
        }

        public DataBean setCard_type(int card_type) {
            this.card_type = card_type;
            return this;
        }

        public String getCard_no() {
            return card_no;
        }

        public DataBean setCard_no(String card_no) {
            this.card_no = card_no;
            return this;
        }

        /**
         * Returns long; assigning it to an int needs a cast that would truncate values above
         * 2147483647.
         */
        public long getCreate_time() {
            return create_time;
        }

        public DataBean setCreate_time(long create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public DataBean setStatus(int status) {
            this.status = status;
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

        public int getMerchant_id() {
            return merchant_id;
        }

        public DataBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }

        public int getG_merchant_id() {
            return g_merchant_id;
        }

        public DataBean setG_merchant_id(int g_merchant_id) {
            this.g_merchant_id = g_merchant_id;
            return this;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public DataBean setGoods_id(int goods_id) {
            this.goods_id = goods_id;
            return this;
        }

        public String getClassname() {
            return classname;
        }

        public DataBean setClassname(String classname) {
            this.classname = classname;
            return this;
        }

        public String getMoney() {
            return money;
        }

        public DataBean setMoney(String money) {
            this.money = money;
            return this;
        }

        public String getGive() {
            return give;
        }

        public DataBean setGive(String give) {
            this.give = give;
            return this;
        }

        public String getGive_balance() {
            return give_balance;
        }

        public DataBean setGive_balance(String give_balance) {
            this.give_balance = give_balance;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public DataBean setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getPrice_balance() {
            return price_balance;
        }

        /**
         * Last chained setter; price_balance, like the other amounts, is stored as given with no
         * format check.
         */
        public DataBean setPrice_balance(String price_balance) {
            this.price_balance = price_balance;
            return this;
        }
    }
}

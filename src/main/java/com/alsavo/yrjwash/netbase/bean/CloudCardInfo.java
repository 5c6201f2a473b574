/*
 * Holds one cloud card record, returned under a data key with an int code beside it, on top of the
 * JzNetData base. The outer object carries the code and a single nested DataBean. Every setter
 * returns its own object, so a record can be built in one chain, e.g. new
 * CloudCardInfo().setCode(200).setData(new DataBean().setId(1)). Field names match the keys of the
 * sample JSON in the doc comment, so renaming a field changes which key it corresponds to. Nothing
 * is checked: values are stored and returned exactly as given.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class CloudCardInfo extends JzNetData {


    /**
     * data : {"id":1,"m_id":"用户ID","card_code":"卡内编码","nickname":"卡名","card_type":1,"card_no":"卡号","create_time":"创建时间","status":"状态:1正常2报失","update_time":"更新时间","loss_time":"报失时间","balance":"账户余额","fid":"管理员ID","others":"备注","supplement_time":"补登时间","merchant_id":"商家ID","g_merchant_id":"卡所属群ID","goods_id":"套餐ID","classname":"套餐类型名称:流量,计时,年卡","money":"充值金额","give":"赠送金额","give_balance":"赠送账户余额","price":"价格","price_balance":"余额","orign_grade":"原始等级","current_grade":"当前等级","update_grade_time":"最后修改等级时间","merchant_name":"商家名称"}
     */

    private int code;
    /**
     * A single object, not a list, and null until set, so callers must check getData() before
     * reading any card field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Returns this rather than void so calls can be chained, and any chained caller depends on
     * that return type.
     */
    public CloudCardInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces any earlier DataBean and stores the reference itself, so later changes made through
     * the caller's reference also show here.
     */
    public CloudCardInfo setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * Prints only data and leaves out code, so a logged line does not show the response code. Null
     * data prints as data=null because string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "CloudCardInfo{" +
                "data=" + data +
                '}';
    }

    /**
     * Card fields kept as flat, mutable values. The amounts (balance, money, give, give_balance,
     * price, price_balance) are Strings, so arithmetic needs parsing first, e.g. new
     * BigDecimal("12.50"), and a null or blank value must be handled before that. Ids, times,
     * grades and status are primitive ints, which read 0 when never set.
     */
    public static class DataBean {
        /**
         * id : 1
         * m_id : 用户ID
         * card_code : 卡内编码
         * nickname : 卡名
         * card_type : 1
         * card_no : 卡号
         * create_time : 创建时间
         * status : 状态:1正常2报失
         * update_time : 更新时间
         * loss_time : 报失时间
         * balance : 账户余额
         * fid : 管理员ID
         * others : 备注
         * supplement_time : 补登时间
         * merchant_id : 商家ID
         * g_merchant_id : 卡所属群ID
         * goods_id : 套餐ID
         * classname : 套餐类型名称:流量,计时,年卡
         * money : 充值金额
         * give : 赠送金额
         * give_balance : 赠送账户余额
         * price : 价格
         * price_balance : 余额
         * orign_grade : 原始等级
         * current_grade : 当前等级
         * update_grade_time : 最后修改等级时间
         * merchant_name : 商家名称
         */

        private int id;
        /**
         * Held as a String here, while CloudCardListBean and CloudOrderListBean hold m_id as an
         * int. Moving a value between these beans needs Integer.parseInt or String.valueOf.
         */
        private String m_id;
        private String card_code;
        private String nickname;
        private int card_type;
        private String card_no;
        /**
         * The time fields in this class are ints, so they compare numerically and cannot hold
         * anything above Integer.MAX_VALUE (2147483647).
         */
        private int create_time;
        /**
         * Compared as an int against the codes listed in the doc comment. Nothing here rejects
         * other values, and 0 also appears when the field was never set.
         */
        private int status;
        private int update_time;
        private int loss_time;
        /**
         * Kept as text, so the digits received are stored unchanged. Converting to double first
         * would round decimal amounts.
         */
        private String balance;
        private int fid;
        private String others;
        private int supplement_time;
        /**
         * merchant_id and g_merchant_id are separate ints, so one card can carry two different
         * merchant values. Code that filters by merchant must pick which of the two it means.
         */
        private int merchant_id;
        private int g_merchant_id;
        private int goods_id;
        private String classname;
        private String money;
        private String give;
        private String give_balance;
        private String price;
        private String price_balance;
        /**
         * orign_grade and current_grade are separate ints. Comparing them, e.g. 1 against 3, shows
         * whether they differ, and both read 0 when unset.
         */
        private int orign_grade;
        private int current_grade;
        private int update_grade_time;
        private String merchant_name;

        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * Lists every field, with String values wrapped in single quotes and ints left bare, e.g.
         * id=1, m_id='42'. A null String prints as 'null' inside the quotes, so in a log it cannot
         * be told apart from the text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", m_id='" + m_id + '\'' +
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
                    ", orign_grade=" + orign_grade +
                    ", current_grade=" + current_grade +
                    ", update_grade_time=" + update_grade_time +
                    ", merchant_name='" + merchant_name + '\'' +
                    '}';
        }

        public String getM_id() {
            return m_id;
        }

        /**
         * Like every setter in DataBean it returns this, so a whole record can be built in one
         * expression, e.g. new DataBean().setId(1).setCard_no("A1").setStatus(1).
         */
        public DataBean setM_id(String m_id) {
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

        public int getCreate_time() {
            return create_time;
        }

        public DataBean setCreate_time(int create_time) {
            this.create_time = create_time;
            return this;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Stores the code as given with no range check, so 2 is written the same way as 1 or any
         * other int.
         */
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

        /**
         * Stored unchanged, with no trimming or formatting, so "10" and "10.00" stay unequal under
         * equals even though they name the same amount.
         */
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

        /**
         * Stored as free text, and the doc comment lists the package kinds as names, so any branch
         * on this value compares strings rather than an int code.
         */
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

        public DataBean setPrice_balance(String price_balance) {
            this.price_balance = price_balance;
            return this;
        }

        public int getOrign_grade() {
            return orign_grade;
        }

        public DataBean setOrign_grade(int orign_grade) {
            this.orign_grade = orign_grade;
            return this;
        }

        public int getCurrent_grade() {
            return current_grade;
        }

        public DataBean setCurrent_grade(int current_grade) {
            this.current_grade = current_grade;
            return this;
        }

        public int getUpdate_grade_time() {
            return update_grade_time;
        }

        public DataBean setUpdate_grade_time(int update_grade_time) {
            this.update_grade_time = update_grade_time;
            return this;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        /**
         * Every field of DataBean has a getter and a fluent setter. A new field needs both, plus a
         * line in toString if it should appear in logs.
         */
        public DataBean setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
            return this;
        }
    }
}

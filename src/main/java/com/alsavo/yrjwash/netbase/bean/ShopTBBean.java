/*
 * Holds a list response of external order records that carry commission, share, subsidy and rate
 * figures. ShopTBBean wraps a public list of DataBean rows. Each row stores ids, times, prices and
 * rates as text; only id, tk_order_role, refund_tag, item_num and tk_status are ints. Nothing is
 * parsed or computed, so callers convert the text before comparing or adding. DataBean is an
 * inner, non-static class, so each row is tied to a ShopTBBean instance, and every setter returns
 * its own object for chaining.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

/**
 * Declares only data; any code field or toString comes from JzNetData rather than from this class.
 */
public class ShopTBBean extends JzNetData {

    /**
     * code : 1
     * data : [{"id":1,"tb_paid_time":"2017-06-06 21:12:37","tk_paid_time":"2017-06-06 21:12:37","tk_earning_time":"","tk_create_time":"2017-06-06 21:12:37","click_time":"2017-06-06 21:12:37","pay_price":"35.00","pub_share_fee":"2.10","trade_id":"123345678612345678","tk_order_role":1,"adzone_id":"32222555","pub_share_rate":"6","refund_tag":0,"subsidy_rate":"6","tk_total_rate":"1.6","item_category_name":"百货食品","seller_nick":"","pub_id":"123123","alimama_rate":"4.5","subsidy_type":"服务","item_img":"http://s5.sinaimg.cn/mw690/007xMYLdzy7ss0gdoJ466\u0026690","pub_share_pre_fee":"2.10","alipay_total_price":"38","item_title":"","site_name":"test","item_num":1,"subsidy_fee":"0.09","alimama_share_fee":"1.58","trade_parent_id":"123345678612345678","order_type":"分享订单","terminal_type":"app","tk_status":3,"item_price":"35","item_id":"56767696612345678","total_commission_rate":"1.6","seller_shop_title":"好吃的店铺","income_rate":"50","total_commission_fee":"3.77"}]
     */

    public List<DataBean> data;
    /**
     * data is public, so callers can read or replace it directly without this getter; both ways
     * reach the same list reference, which is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the list reference as given, null included, and returns this.
     */
    public ShopTBBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Not static: outside code must create it from an outer instance, e.g. outer.new DataBean(),
     * and each row keeps a hidden reference to that ShopTBBean; new ShopTBBean.DataBean() alone
     * does not compile outside the class.
     */
    public class DataBean {
        /**
         * Prints all 38 fields in declaration order, with string fields quoted; it does not print
         * the enclosing ShopTBBean.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", tb_paid_time='" + tb_paid_time + '\'' +
                    ", tk_paid_time='" + tk_paid_time + '\'' +
                    ", tk_earning_time='" + tk_earning_time + '\'' +
                    ", tk_create_time='" + tk_create_time + '\'' +
                    ", click_time='" + click_time + '\'' +
                    ", pay_price='" + pay_price + '\'' +
                    ", pub_share_fee='" + pub_share_fee + '\'' +
                    ", trade_id='" + trade_id + '\'' +
                    ", tk_order_role=" + tk_order_role +
                    ", adzone_id='" + adzone_id + '\'' +
                    ", pub_share_rate='" + pub_share_rate + '\'' +
                    ", refund_tag=" + refund_tag +
                    ", subsidy_rate='" + subsidy_rate + '\'' +
                    ", tk_total_rate='" + tk_total_rate + '\'' +
                    ", item_category_name='" + item_category_name + '\'' +
                    ", seller_nick='" + seller_nick + '\'' +
                    ", pub_id='" + pub_id + '\'' +
                    ", alimama_rate='" + alimama_rate + '\'' +
                    ", subsidy_type='" + subsidy_type + '\'' +
                    ", item_img='" + item_img + '\'' +
                    ", pub_share_pre_fee='" + pub_share_pre_fee + '\'' +
                    ", alipay_total_price='" + alipay_total_price + '\'' +
                    ", item_title='" + item_title + '\'' +
                    ", site_name='" + site_name + '\'' +
                    ", item_num=" + item_num +
                    ", subsidy_fee='" + subsidy_fee + '\'' +
                    ", alimama_share_fee='" + alimama_share_fee + '\'' +
                    ", trade_parent_id='" + trade_parent_id + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", terminal_type='" + terminal_type + '\'' +
                    ", tk_status=" + tk_status +
                    ", item_price='" + item_price + '\'' +
                    ", item_id='" + item_id + '\'' +
                    ", total_commission_rate='" + total_commission_rate + '\'' +
                    ", seller_shop_title='" + seller_shop_title + '\'' +
                    ", income_rate='" + income_rate + '\'' +
                    ", total_commission_fee='" + total_commission_fee + '\'' +
                    '}';
        }

        /**
         * id : 1
         * tb_paid_time : 2017-06-06 21:12:37
         * tk_paid_time : 2017-06-06 21:12:37
         * tk_earning_time :
         * tk_create_time : 2017-06-06 21:12:37
         * click_time : 2017-06-06 21:12:37
         * pay_price : 35.00
         * pub_share_fee : 2.10
         * trade_id : 123345678612345678
         * tk_order_role : 1
         * adzone_id : 32222555
         * pub_share_rate : 6
         * refund_tag : 0
         * subsidy_rate : 6
         * tk_total_rate : 1.6
         * item_category_name : 百货食品
         * seller_nick :
         * pub_id : 123123
         * alimama_rate : 4.5
         * subsidy_type : 服务
         * item_img : http://s5.sinaimg.cn/mw690/007xMYLdzy7ss0gdoJ466&690
         * pub_share_pre_fee : 2.10
         * alipay_total_price : 38
         * item_title :
         * site_name : test
         * item_num : 1
         * subsidy_fee : 0.09
         * alimama_share_fee : 1.58
         * trade_parent_id : 123345678612345678
         * order_type : 分享订单
         * terminal_type : app
         * tk_status : 3
         * item_price : 35
         * item_id : 56767696612345678
         * total_commission_rate : 1.6
         * seller_shop_title : 好吃的店铺
         * income_rate : 50
         * total_commission_fee : 3.77
         */

        private int id;
        /**
         * The time fields from tb_paid_time to click_time are text in a fixed-width year-month-day
         * hour:minute:second form, so they sort correctly as strings. tk_earning_time is empty in
         * the sample, so check isEmpty before parsing it.
         */
        private String tb_paid_time;
        private String tk_paid_time;
        private String tk_earning_time;
        private String tk_create_time;
        private String click_time;
        /**
         * Decimal text such as "35.00"; rate fields below come with or without a decimal point
         * ("6", "1.6"), and new BigDecimal accepts both forms.
         */
        private String pay_price;
        private String pub_share_fee;
        /**
         * Kept as text; the sample value has 18 digits, far beyond int's 2147483647, so
         * Integer.parseInt on it throws NumberFormatException.
         */
        private String trade_id;
        private int tk_order_role;
        private String adzone_id;
        private String pub_share_rate;
        /**
         * 0 in the sample, and also 0 when the response omits it, so the two cases cannot be told
         * apart.
         */
        private int refund_tag;
        private String subsidy_rate;
        private String tk_total_rate;
        private String item_category_name;
        private String seller_nick;
        private String pub_id;
        private String alimama_rate;
        private String subsidy_type;
        /**
         * The JSON sample writes the ampersand as an escape sequence, which a JSON reader turns
         * into a plain '&' before the value lands here; the bean stores the text as given.
         */
        private String item_img;
        private String pub_share_pre_fee;
        private String alipay_total_price;
        private String item_title;
        private String site_name;
        /**
         * Quantity as an int; 1 in the sample and 0 when absent.
         */
        private int item_num;
        private String subsidy_fee;
        private String alimama_share_fee;
        /**
         * Same digit-string form as trade_id, and equal to it in the sample, so it too must stay
         * text or a long rather than an int.
         */
        private String trade_parent_id;
        private String order_type;
        private String terminal_type;
        /**
         * Stored as given, with no range check; the sample value is 3.
         */
        private int tk_status;
        private String item_price;
        /**
         * 17-digit text in the sample, too large for int, so keep it as a String or convert to
         * long.
         */
        private String item_id;
        private String total_commission_rate;
        private String seller_shop_title;
        private String income_rate;
        /**
         * The last field and the last entry in toString; like every money field here it is text,
         * e.g. "3.77", that the bean never converts.
         */
        private String total_commission_fee;

        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * The getters return the stored String references; strings are immutable, so a row changes
         * only through its setters.
         */
        public String getTb_paid_time() {
            return tb_paid_time;
        }

        public DataBean setTb_paid_time(String tb_paid_time) {
            this.tb_paid_time = tb_paid_time;
            return this;
        }

        public String getTk_paid_time() {
            return tk_paid_time;
        }

        public DataBean setTk_paid_time(String tk_paid_time) {
            this.tk_paid_time = tk_paid_time;
            return this;
        }

        public String getTk_earning_time() {
            return tk_earning_time;
        }

        public DataBean setTk_earning_time(String tk_earning_time) {
            this.tk_earning_time = tk_earning_time;
            return this;
        }

        public String getTk_create_time() {
            return tk_create_time;
        }

        public DataBean setTk_create_time(String tk_create_time) {
            this.tk_create_time = tk_create_time;
            return this;
        }

        public String getClick_time() {
            return click_time;
        }

        public DataBean setClick_time(String click_time) {
            this.click_time = click_time;
            return this;
        }

        public String getPay_price() {
            return pay_price;
        }

        public DataBean setPay_price(String pay_price) {
            this.pay_price = pay_price;
            return this;
        }

        public String getPub_share_fee() {
            return pub_share_fee;
        }

        public DataBean setPub_share_fee(String pub_share_fee) {
            this.pub_share_fee = pub_share_fee;
            return this;
        }

        public String getTrade_id() {
            return trade_id;
        }

        public DataBean setTrade_id(String trade_id) {
            this.trade_id = trade_id;
            return this;
        }

        public int getTk_order_role() {
            return tk_order_role;
        }

        public DataBean setTk_order_role(int tk_order_role) {
            this.tk_order_role = tk_order_role;
            return this;
        }

        public String getAdzone_id() {
            return adzone_id;
        }

        public DataBean setAdzone_id(String adzone_id) {
            this.adzone_id = adzone_id;
            return this;
        }

        public String getPub_share_rate() {
            return pub_share_rate;
        }

        public DataBean setPub_share_rate(String pub_share_rate) {
            this.pub_share_rate = pub_share_rate;
            return this;
        }

        public int getRefund_tag() {
            return refund_tag;
        }

        public DataBean setRefund_tag(int refund_tag) {
            this.refund_tag = refund_tag;
            return this;
        }

        public String getSubsidy_rate() {
            return subsidy_rate;
        }

        public DataBean setSubsidy_rate(String subsidy_rate) {
            this.subsidy_rate = subsidy_rate;
            return this;
        }

        public String getTk_total_rate() {
            return tk_total_rate;
        }

        public DataBean setTk_total_rate(String tk_total_rate) {
            this.tk_total_rate = tk_total_rate;
            return this;
        }

        public String getItem_category_name() {
            return item_category_name;
        }

        public DataBean setItem_category_name(String item_category_name) {
            this.item_category_name = item_category_name;
            return this;
        }

        public String getSeller_nick() {
            return seller_nick;
        }

        public DataBean setSeller_nick(String seller_nick) {
            this.seller_nick = seller_nick;
            return this;
        }

        public String getPub_id() {
            return pub_id;
        }

        public DataBean setPub_id(String pub_id) {
            this.pub_id = pub_id;
            return this;
        }

        public String getAlimama_rate() {
            return alimama_rate;
        }

        public DataBean setAlimama_rate(String alimama_rate) {
            this.alimama_rate = alimama_rate;
            return this;
        }

        public String getSubsidy_type() {
            return subsidy_type;
        }

        public DataBean setSubsidy_type(String subsidy_type) {
            this.subsidy_type = subsidy_type;
            return this;
        }

        public String getItem_img() {
            return item_img;
        }

        public DataBean setItem_img(String item_img) {
            this.item_img = item_img;
            return this;
        }

        public String getPub_share_pre_fee() {
            return pub_share_pre_fee;
        }

        public DataBean setPub_share_pre_fee(String pub_share_pre_fee) {
            this.pub_share_pre_fee = pub_share_pre_fee;
            return this;
        }

        public String getAlipay_total_price() {
            return alipay_total_price;
        }

        public DataBean setAlipay_total_price(String alipay_total_price) {
            this.alipay_total_price = alipay_total_price;
            return this;
        }

        public String getItem_title() {
            return item_title;
        }

        public DataBean setItem_title(String item_title) {
            this.item_title = item_title;
            return this;
        }

        public String getSite_name() {
            return site_name;
        }

        public DataBean setSite_name(String site_name) {
            this.site_name = site_name;
            return this;
        }

        public int getItem_num() {
            return item_num;
        }

        public DataBean setItem_num(int item_num) {
            this.item_num = item_num;
            return this;
        }

        public String getSubsidy_fee() {
            return subsidy_fee;
        }

        public DataBean setSubsidy_fee(String subsidy_fee) {
            this.subsidy_fee = subsidy_fee;
            return this;
        }

        public String getAlimama_share_fee() {
            return alimama_share_fee;
        }

        public DataBean setAlimama_share_fee(String alimama_share_fee) {
            this.alimama_share_fee = alimama_share_fee;
            return this;
        }

        public String getTrade_parent_id() {
            return trade_parent_id;
        }

        public DataBean setTrade_parent_id(String trade_parent_id) {
            this.trade_parent_id = trade_parent_id;
            return this;
        }

        public String getOrder_type() {
            return order_type;
        }

        public DataBean setOrder_type(String order_type) {
            this.order_type = order_type;
            return this;
        }

        public String getTerminal_type() {
            return terminal_type;
        }

        public DataBean setTerminal_type(String terminal_type) {
            this.terminal_type = terminal_type;
            return this;
        }

        public int getTk_status() {
            return tk_status;
        }

        public DataBean setTk_status(int tk_status) {
            this.tk_status = tk_status;
            return this;
        }

        public String getItem_price() {
            return item_price;
        }

        public DataBean setItem_price(String item_price) {
            this.item_price = item_price;
            return this;
        }

        public String getItem_id() {
            return item_id;
        }

        public DataBean setItem_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public String getTotal_commission_rate() {
            return total_commission_rate;
        }

        public DataBean setTotal_commission_rate(String total_commission_rate) {
            this.total_commission_rate = total_commission_rate;
            return this;
        }

        public String getSeller_shop_title() {
            return seller_shop_title;
        }

        public DataBean setSeller_shop_title(String seller_shop_title) {
            this.seller_shop_title = seller_shop_title;
            return this;
        }

        public String getIncome_rate() {
            return income_rate;
        }

        public DataBean setIncome_rate(String income_rate) {
            this.income_rate = income_rate;
            return this;
        }

        public String getTotal_commission_fee() {
            return total_commission_fee;
        }

        /**
         * Stores the text as given, null or empty included, and returns this row; no setter in
         * this class checks format.
         */
        public DataBean setTotal_commission_fee(String total_commission_fee) {
            this.total_commission_fee = total_commission_fee;
            return this;
        }
    }
}

/*
 * Holds a list response of shop orders: an int code and a list of DataBean rows. Each row is a
 * flat record of one order's ids, quantity, payment type and channel, prices as decimal text,
 * integer time stamps and a status code. Some fields, such as goods_name, themes, no and
 * commet_len, are not in the sample response and simply stay null or 0 when absent. Setters return
 * the object they were called on, so values chain, and nothing is validated or converted.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

/**
 * 商城订单
 */
public class ShopOrderListBean extends JzNetData {
    /**
     * Null until set, so a missing list and an empty one are different states; callers should
     * check both before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public ShopOrderListBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Prints code and then data through the list's own toString. This DataBean has no toString of
     * its own, so with the usual list types each element shows only as class name and hash code.
     */
    @Override
    public String toString() {
        return "ShopOrderListBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * data : [{"id":4,"order_sn":"20180704184448562","trade_no":"","m_id":4,"merchant_id":17,"mall_id":0,"goods_id":47,"address_id":2,"attrs":"|4|6|158|159|2","num":3,"pay_type":1,"pay_chan":1,"order_price":"38665.00","dis_amt":0,"coupon_id":0,"coupon_price":"0.00","pay_status":1,"pay_time":1533706112,"update_time":1,"create_time":1530700000,"status":1}]
     * code : 1
     */

    private int code;

    public int getCode() {
        return code;
    }

    /**
     * Stores any int with no check and returns this.
     */
    public ShopOrderListBean setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Static, so created as new ShopOrderListBean.DataBean(). Unlike ShopOrderBean.DataBean, it
     * has no address_id, province, city, area, address, name, account or comments fields.
     */
    public static class DataBean {
        /**
         * id : 4
         * order_sn : 20180704184448562
         * status : 1                   //订单状态:0未发货，1待付款，2待收货,3待评价，4退货中，5退货成功，6已取消，9已删除
         * trade_no :
         * m_id : 4                     用户
         * merchant_id : 17             商家
         * mall_id : 0                  店铺id
         * goods_id : 47                商品id
         * address_id : 2               地址id
         * attrs : |4|6|158|159|2       商品属性id
         * num : 3                      数量
         * pay_type : 1                 支付方式 1:购物 2：活动券
         * pay_chan : 1                 支付渠道 1：支付宝 2：微信
         * order_price : 38665.00       支付金额
         * dis_amt : 0                  优惠金额
         * coupon_id : 0                优惠券id
         * coupon_price : 0.00          优惠券金额
         * pay_status : 1               支付状态1已支付，0未支付
         * pay_time : 1533706112        支付时间
         * update_time : 1              更新时间
         * create_time : 1530700000  //生成时间
         */

        //attr_names:颜色:樱花粉;尺寸:18*18;类型:半失量;
        private String attr_names;
        private int id;
        private String order_sn;
        private String trade_no;
        private int m_id;
        private int merchant_id;
        private int mall_id;
        private int goods_id;
        /**
         * Same raw pipe-separated form as in the single-order bean; split("\\|") gives an empty
         * first entry before the ids.
         */
        private String attrs;
        private int num;
        private int pay_type;
        private int pay_chan;
        /**
         * Decimal text such as "38665.00"; the bean does no arithmetic, so parse with BigDecimal
         * to keep exact cents.
         */
        private String order_price;
        private int dis_amt;
        private int coupon_id;
        private String coupon_price;
        /**
         * Because an omitted int reads as 0, a response without pay_status looks the same as one
         * that sends 0.
         */
        private int pay_status;
        /**
         * Integer stamps such as 1533706112; multiplying by 1000 exceeds int's 2147483647, so
         * widen to long first.
         */
        private int pay_time;
        private int update_time;
        private int create_time;
        /**
         * A plain int checked against no list of codes, so values the comment above skips, such as
         * 7 or 8, are stored as given.
         */
        private int status;


        /**
         * Not in the sample response; an int, so it reads 0 when absent.
         */
        private int commet_len;
        private String goods_name;
        private String themes;
        private String no;
        public int getCommet_len() {
            return commet_len;
        }

        public DataBean setCommet_len(int commet_len) {
            this.commet_len = commet_len;
            return this;
        }
        public String getGoods_name() {
            return goods_name;
        }

        public DataBean setGoods_name(String goods_name) {
            this.goods_name = goods_name;
            return this;
        }
        public String getThemes() {
            return themes;
        }

        public DataBean setThemes(String themes) {
            this.themes = themes;
            return this;
        }
        public String getAttr_names() {
            return attr_names;
        }

        public DataBean setAttr_names(String attr_names) {
            this.attr_names = attr_names;
            return this;
        }
        public String getNo() {
            return no;
        }

        public DataBean setNo(String no) {
            this.no = no;
            return this;
        }



        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public DataBean setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
            return this;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public DataBean setTrade_no(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        public int getM_id() {
            return m_id;
        }

        public DataBean setM_id(int m_id) {
            this.m_id = m_id;
            return this;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public DataBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }

        public int getMall_id() {
            return mall_id;
        }

        public DataBean setMall_id(int mall_id) {
            this.mall_id = mall_id;
            return this;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public DataBean setGoods_id(int goods_id) {
            this.goods_id = goods_id;
            return this;
        }

        public String getAttrs() {
            return attrs;
        }

        public DataBean setAttrs(String attrs) {
            this.attrs = attrs;
            return this;
        }

        public int getNum() {
            return num;
        }

        public DataBean setNum(int num) {
            this.num = num;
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

        public int getCoupon_id() {
            return coupon_id;
        }

        public DataBean setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public DataBean setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
            return this;
        }

        public int getPay_status() {
            return pay_status;
        }

        public DataBean setPay_status(int pay_status) {
            this.pay_status = pay_status;
            return this;
        }

        public int getPay_time() {
            return pay_time;
        }

        public DataBean setPay_time(int pay_time) {
            this.pay_time = pay_time;
            return this;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public DataBean setUpdate_time(int update_time) {
            this.update_time = update_time;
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
         * Stores the status unchecked and returns this, as every setter in this class does.
         */
        public DataBean setStatus(int status) {
            this.status = status;
            return this;
        }
    }
}

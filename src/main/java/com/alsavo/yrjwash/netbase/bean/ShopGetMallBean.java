/*
 * Holds a JzNetData response with its own int code and a list of DataBean entries. Each entry is a
 * flat record of seven int fields and nine String fields, covering ids, themes, contents, names
 * and two prices. Setters at both levels return their own object so they can be chained. DataBean
 * is an inner class, and its toString prints all sixteen fields.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class ShopGetMallBean extends JzNetData {

    /**
     * Because code is a primitive int, it reads 0 until setCode runs.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public ShopGetMallBean setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean's
     * data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public ShopGetMallBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing
     * ShopGetMallBean. Outside code must write outer.new DataBean(), and a list of entries cannot
     * be built without such an outer object.
     */
    public class DataBean {
        private int id;
        private int mall_id;
        /**
         * model_ids is a String while id and mall_id are ints. If it holds more than one value,
         * splitting them is left to the caller.
         */
        private String model_ids;
        private String themes;
        private int create_time;
        private int status;
        private String theme_names;
        private String contents;
        private String content_names;
        private String mall_name;
        private String goods_name;
        /**
         * Both prices are Strings, so comparing orign_price with price needs parsing first.
         * Compared as text, "12.00" sorts before "9.90" because '1' comes before '9'.
         */
        private String orign_price;
        private String price;
        /**
         * coupon_id is an int here, while ShopCouponBean.DataBean keeps coupon_id as a String, so
         * matching the two needs a conversion such as Integer.parseInt or String.valueOf.
         */
        private int coupon_id;
        private int sotre;
        private int sale;

        /**
         * Prints all sixteen fields in declaration order. model_ids is appended without quotes,
         * while the other String fields are wrapped in single quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", mall_id=" + mall_id +
                    ", model_ids=" + model_ids +
                    ", themes='" + themes + '\'' +
                    ", create_time=" + create_time +
                    ", status=" + status +
                    ", theme_names='" + theme_names + '\'' +
                    ", contents='" + contents + '\'' +
                    ", content_names='" + content_names + '\'' +
                    ", mall_name='" + mall_name + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", orign_price='" + orign_price + '\'' +
                    ", price='" + price + '\'' +
                    ", coupon_id=" + coupon_id +
                    ", sotre=" + sotre +
                    ", sale=" + sale +
                    '}';
        }

        public String getModel_ids() {
            return model_ids;
        }

        public DataBean setModel_ids(String model_ids) {
            this.model_ids = model_ids;
            return this;
        }

        public int getId() {
            return id;
        }

        public DataBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getMall_id() {
            return mall_id;
        }

        public DataBean setMall_id(int mall_id) {
            this.mall_id = mall_id;
            return this;
        }

        public String getThemes() {
            return themes;
        }

        public DataBean setThemes(String themes) {
            this.themes = themes;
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

        public DataBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getTheme_names() {
            return theme_names;
        }

        public DataBean setTheme_names(String theme_names) {
            this.theme_names = theme_names;
            return this;
        }

        public String getContents() {
            return contents;
        }

        public DataBean setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public String getContent_names() {
            return content_names;
        }

        public DataBean setContent_names(String content_names) {
            this.content_names = content_names;
            return this;
        }

        public String getMall_name() {
            return mall_name;
        }

        public DataBean setMall_name(String mall_name) {
            this.mall_name = mall_name;
            return this;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public DataBean setGoods_name(String goods_name) {
            this.goods_name = goods_name;
            return this;
        }

        public String getOrign_price() {
            return orign_price;
        }

        public DataBean setOrign_price(String orign_price) {
            this.orign_price = orign_price;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public DataBean setPrice(String price) {
            this.price = price;
            return this;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public DataBean setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public int getSotre() {
            return sotre;
        }

        public DataBean setSotre(int sotre) {
            this.sotre = sotre;
            return this;
        }

        public int getSale() {
            return sale;
        }

        public DataBean setSale(int sale) {
            this.sale = sale;
            return this;
        }
    }
}

/*
 * Holds a list of merchant entries, each a name with an integer id, behind setters that return the
 * object so calls can be chained.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class CardExistBean extends JzNetData{


    /**
     * Null until set; toString then prints data=null.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        return "CardExistBean{" +
                "data=" + data +
                '}';
    }

    public List<DataBean> getData() {
        return data;
    }

    public CardExistBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    public static class DataBean {
        /**
         * merchant_name : 商户1
         * merchant_id : 2
         */

        private String merchant_name;
        /**
         * An int, so an entry whose id was never set reads as 0, not null.
         */
        private int merchant_id;

        @Override
        public String toString() {
            return "DataBean{" +
                    "merchant_name='" + merchant_name + '\'' +
                    ", merchant_id=" + merchant_id +
                    '}';
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        /**
         * Returns this, letting setMerchant_name(...).setMerchant_id(...) be written in one
         * expression.
         */
        public DataBean setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
            return this;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public DataBean setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
            return this;
        }
    }
}

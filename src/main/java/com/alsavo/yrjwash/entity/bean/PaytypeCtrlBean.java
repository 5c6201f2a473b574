/*
 * Holds a list of payment-type entries alongside the inherited NetData fields. Each entry has an
 * int pay_type and the text values tittle and adv, and the whole response prints through one
 * toString.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

public class PaytypeCtrlBean extends NetData {
    @Override
    public String toString() {
        return "PaytypeCtrlBean{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", wait=" + wait +
                ", push=" + push +
                '}';
    }

    /**
     * Null until setData is called. The caller's list object is kept as is, so adding to or
     * removing from that list later changes this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * pay_type is printed without quotes, and tittle and adv are printed in quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "pay_type=" + pay_type +
                    ", tittle='" + tittle + '\'' +
                    ", adv='" + adv + '\'' +
                    '}';
        }

        /**
         * The only constructor takes all three values, so no no-argument constructor exists and
         * new DataBean() does not compile. The assignments are independent, so their order has no
         * effect.
         */
        public DataBean(int pay_type, String tittle, String adv) {
            this.adv = adv;
            this.pay_type = pay_type;
            this.tittle = tittle;
        }

        private int pay_type;
        private String tittle;
        private String adv;

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getTittle() {
            return tittle;
        }

        public void setTittle(String tittle) {
            this.tittle = tittle;
        }

        public String getAdv() {
            return adv;
        }

        public void setAdv(String adv) {
            this.adv = adv;
        }
    }
}

/*
 * Holds one page of the member's coupons and a count of the usable ones: data wraps list and
 * total. Each row gives an id, a title, an end time and a sign for its state. The total is not
 * derived from the rows; nothing here counts rows with sign "1" to produce it.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/Member/userCoupon: one page of the member's coupons and the usable count.
 */
public class MemberCoupon extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Count of usable coupons, passed on as text.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class ListBean {

            /**
             * m_c_id identifies one coupon row as text.
             */
            private String m_c_id;
            private String recharge_title;
            /**
             * end_time is text in whatever format the reply uses. Nothing here parses it, so a
             * date check must parse it first.
             */
            private String end_time;
            /**
             * "1" usable, "2" used, "3" expired.
             */
            private String sign;

            public String getM_c_id() {
                return m_c_id;
            }

            public void setM_c_id(String m_c_id) {
                this.m_c_id = m_c_id;
            }

            public String getRecharge_title() {
                return recharge_title;
            }

            public void setRecharge_title(String recharge_title) {
                this.recharge_title = recharge_title;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}

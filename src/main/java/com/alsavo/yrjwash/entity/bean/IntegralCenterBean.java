/*
 * Holds the points center reply: data carries the member's current points total and one page of
 * entries in integral_list. The total is text and is not summed from the page; nothing here adds
 * up entries. Each entry records a title, an amount, a symbol telling spent from earned, and a
 * time.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Member/integralCenter: the member's points and one page of points entries.
 */
public class IntegralCenterBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * integral here is the overall balance, while the same key inside IntegralListBean is one
         * entry's amount. The two must not be mixed up.
         */
        private String integral;
        private List<IntegralListBean> integral_list;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<IntegralListBean> getIntegral_list() {
            return integral_list;
        }

        public void setIntegral_list(List<IntegralListBean> integral_list) {
            this.integral_list = integral_list;
        }

        /**
         * One points entry, with the keys the old WashIntegralAty read from the same endpoint.
         */
        public static class IntegralListBean {

            private String recharge_title;
            private String m_r_id;
            /**
             * The amount is unsigned text, and its direction comes from symbol. For example,
             * integral "5" with symbol "0" reads as 5 spent, and with symbol "1" as 5 earned.
             */
            private String integral;
            /**
             * "0" spent, "1" earned.
             */
            private String symbol;
            private String create_time;

            public String getRecharge_title() {
                return recharge_title;
            }

            public void setRecharge_title(String recharge_title) {
                this.recharge_title = recharge_title;
            }

            public String getM_r_id() {
                return m_r_id;
            }

            public void setM_r_id(String m_r_id) {
                this.m_r_id = m_r_id;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}

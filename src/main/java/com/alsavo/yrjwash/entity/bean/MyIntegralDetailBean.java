/*
 * Holds one page of points entries of a requested type: data wraps integral_list, and each entry
 * gives a title, amount, symbol and time. Unlike IntegralCenterBean, it extends NetData and
 * carries no overall total. The balance field exists only in IntegralCenterBean.DataBean.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/Event/integralDetail: one page of points entries of the asked type.
 */
public class MyIntegralDetailBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<IntegralListBean> integral_list;

        public List<IntegralListBean> getIntegral_list() {
            return integral_list;
        }

        public void setIntegral_list(List<IntegralListBean> integral_list) {
            this.integral_list = integral_list;
        }

        /**
         * One points entry, shaped like the entries of Member/integralCenter.
         */
        public static class IntegralListBean {

            /**
             * recharge_title is the entry's display title. This entry lacks the m_r_id that
             * IntegralCenterBean entries carry.
             */
            private String recharge_title;
            /**
             * The amount is unsigned text. For example, integral "20" with symbol "0" is 20 spent,
             * and with symbol "1" it is 20 earned.
             */
            private String integral;
            /**
             * "0" spent, "1" earned.
             */
            private String symbol;
            /**
             * create_time is text as given, and null if absent.
             */
            private String create_time;

            public String getRecharge_title() {
                return recharge_title;
            }

            public void setRecharge_title(String recharge_title) {
                this.recharge_title = recharge_title;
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

/*
 * Carries one page of orders split into two lists, order_one and order_two, each with its own
 * entry type. Neither entry type declares a field, so an entry holds nothing beyond its presence
 * and only the sizes of the two lists carry information.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Order/orderList: one page of orders in two groups, order_one and order_two.
 */
public class OrderListBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setOrder_one is called, so callers must check before taking its size; the
         * same holds for order_two below.
         */
        private List<OrderOneBean> order_one;
        private List<OrderTwoBean> order_two;

        public List<OrderOneBean> getOrder_one() {
            return order_one;
        }

        public void setOrder_one(List<OrderOneBean> order_one) {
            this.order_one = order_one;
        }

        public List<OrderTwoBean> getOrder_two() {
            return order_two;
        }

        public void setOrder_two(List<OrderTwoBean> order_two) {
            this.order_two = order_two;
        }

        /**
         * No field of an order is read yet.
         */
        public static class OrderOneBean {
        }

        /**
         * No field of an order is read yet.
         */
        public static class OrderTwoBean {
        }
    }
}

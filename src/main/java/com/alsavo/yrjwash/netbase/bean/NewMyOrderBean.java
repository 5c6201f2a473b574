/*
 * Holds one page of ApiOrder/orderList. DataBean wraps the order array, and each OrderBean carries
 * an order number, a restart flag and display fields, all as text.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of ApiOrder/orderList, one page of the member's washing orders.
 */
public class NewMyOrderBean extends NetData {
    /**
     * data : {"order":[{"order_sn":"订单号","my_num":"1需故障重启","recharge_title":"模式","order_price":"金额","create_time":"下单时间"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the key is missing and empty when the page has no orders; code paging through
         * orders must allow for both.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * recharge_title, order_price and create_time are the row keys of the older order list; only
         * order_sn and my_num are read yet.
         */
        public static class OrderBean {
            /**
             * The same order_sn key that NewOrderDetailBean carries for a single order.
             */
            private String order_sn;
            /**
             * "1" opens the detail screen in fault restart mode.
             */
            private String my_num;
            private String recharge_title;
            /**
             * Amount as text, so parse it before any arithmetic.
             */
            private String order_price;
            private String create_time;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            /**
             * Text flag: "1".equals(getMy_num()) is the test for restart mode, and it is false for
             * null as well.
             */
            public String getMy_num() {
                return my_num;
            }

            public void setMy_num(String my_num) {
                this.my_num = my_num;
            }

            public String getRecharge_title() {
                return recharge_title;
            }

            public void setRecharge_title(String recharge_title) {
                this.recharge_title = recharge_title;
            }

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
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

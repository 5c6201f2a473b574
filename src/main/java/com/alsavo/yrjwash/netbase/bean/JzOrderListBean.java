/*
 * Maps the member's housekeeping orders into data, one DataBean per order. Each row carries its id
 * and order number, three int status codes, the service title, who booked it, the price, the
 * service time in seconds, the place, the remarks and a picture address. Every field is a String
 * or an int, which keeps DataBean serializable. Any field added to DataBean must itself be
 * serializable, or writing the row as an extra fails.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Hk/getOrder: the member's housekeeping orders.
 */
public class JzOrderListBean extends JzNetData {
    /**
     * data : [{"id":"1","status":1,"pay_status":1,"order_status":2,"title":"","appointment_name":"","order_sn":"","order_price":"","service_time":1528776572,"province":"","city":"","address":"","others":"","top_img":""}]
     */

    private List<DataBean> data;

    /**
     * Returns the rows in reply order; stays null if the reply has no data key, since the field
     * has no initial value.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, because the list passes a row to the detail screen as an intent extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Text, so the detail screen can pass it on as the String extra the rating screen reads.
         */
        private String id;
        /**
         * An int code, like pay_status and order_status, unlike the text id above it.
         */
        private int status;
        private int pay_status;
        /**
         * 2 to 7 are the service steps; 6 can be rated.
         */
        private int order_status;
        private String title;
        private String appointment_name;
        /**
         * The order number, separate from the row id.
         */
        private String order_sn;
        /**
         * Price as text, kept as sent, so formatting such as "99.00" is not lost to a number.
         */
        private String order_price;
        /**
         * Seconds since the epoch.
         */
        private int service_time;
        /**
         * province, city and address make up the service place; unlike GetAddressBean, no area
         * field is mapped here.
         */
        private String province;
        private String city;
        private String address;
        /**
         * Remarks.
         */
        private String others;
        /**
         * Picture address of the ordered service.
         */
        private String top_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppointment_name() {
            return appointment_name;
        }

        public void setAppointment_name(String appointment_name) {
            this.appointment_name = appointment_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        /**
         * Seconds: 1528776572 needs * 1000L to become the 1528776572000 milliseconds a Date or
         * Calendar takes, while the int 1000 makes the product overflow.
         */
        public int getService_time() {
            return service_time;
        }

        public void setService_time(int service_time) {
            this.service_time = service_time;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public String getTop_img() {
            return top_img;
        }

        public void setTop_img(String top_img) {
            this.top_img = top_img;
        }
    }
}

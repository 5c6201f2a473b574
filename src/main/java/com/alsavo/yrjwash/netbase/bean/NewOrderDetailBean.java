/*
 * Holds the ApiOrder/orderDetail reply for one washing order. DataBean keeps everything at one
 * level: order facts such as number, phone, school, work type and time, payment, price and points;
 * state flags; the member's comment with its stars; and red packet share details. Each flag is its
 * own key, so several can be "1" at once, e.g. a cancelled order that has also expired, and
 * nothing here ranks them.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of ApiOrder/orderDetail: one washing order with its comment and share state.
 */
public class NewOrderDetailBean extends NetData {
    /**
     * data : {"order_sn":"","m_phone":"","school":"","worktype":"","worktime":"","pay_type":"","order_price":"","integral":"","create_time":"",
     * "need_comm":"1可评价","need_restart":"1可故障重启","is_comm":"","star":"","cont":"","is_cancel":"1已取消","need_expire":"1已过期",
     * "red_packet":"","red_url":"","title":"","red_desc":"","img":""}
     */

    private DataBean data;

    /**
     * Null until set, so check it before reading fields; each getter below returns text or null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is text; the flags compare with "1".
     */
    public static class DataBean {
        private String order_sn;
        private String m_phone;
        /**
         * school, worktype and worktime are display text; worktime is not parsed into a time here.
         */
        private String school;
        private String worktype;
        private String worktime;
        /**
         * Payment type as text; PayForbean's data comment lists codes for the same key, but
         * nothing here checks them.
         */
        private String pay_type;
        /**
         * order_price and integral are text, so Float.parseFloat on them throws
         * NumberFormatException for "" and NullPointerException for null.
         */
        private String order_price;
        private String integral;
        private String create_time;
        private String need_comm;
        /**
         * Restart flag of the detail reply; it is a separate key from my_num in the order list
         * reply, so the two are not kept in step here.
         */
        private String need_restart;
        /**
         * is_comm, star and cont describe the member's own comment; star is text, so parse the
         * rating before comparing it.
         */
        private String is_comm;
        private String star;
        private String cont;
        /**
         * Cancelled and expired are separate flags; test each one, since both may be "1".
         */
        private String is_cancel;
        private String need_expire;
        /**
         * red_packet, red_url, title, red_desc and img are the share details for the red packet;
         * red_url and img are addresses kept as text.
         */
        private String red_packet;
        private String red_url;
        private String title;
        private String red_desc;
        private String img;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getM_phone() {
            return m_phone;
        }

        public void setM_phone(String m_phone) {
            this.m_phone = m_phone;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getWorktype() {
            return worktype;
        }

        public void setWorktype(String worktype) {
            this.worktype = worktype;
        }

        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * "1".equals(getNeed_comm()) is false for null, so a reply without the key counts as no
         * comment allowed.
         */
        public String getNeed_comm() {
            return need_comm;
        }

        public void setNeed_comm(String need_comm) {
            this.need_comm = need_comm;
        }

        public String getNeed_restart() {
            return need_restart;
        }

        public void setNeed_restart(String need_restart) {
            this.need_restart = need_restart;
        }

        public String getIs_comm() {
            return is_comm;
        }

        public void setIs_comm(String is_comm) {
            this.is_comm = is_comm;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getNeed_expire() {
            return need_expire;
        }

        public void setNeed_expire(String need_expire) {
            this.need_expire = need_expire;
        }

        public String getRed_packet() {
            return red_packet;
        }

        public void setRed_packet(String red_packet) {
            this.red_packet = red_packet;
        }

        public String getRed_url() {
            return red_url;
        }

        public void setRed_url(String red_url) {
            this.red_url = red_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRed_desc() {
            return red_desc;
        }

        public void setRed_desc(String red_desc) {
            this.red_desc = red_desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

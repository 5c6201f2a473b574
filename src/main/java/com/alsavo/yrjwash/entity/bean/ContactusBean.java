/*
 * Holds a contact-details response: the outer class extends BaseDataBean and wraps one DataBean,
 * which carries eight string fields in title-and-value pairs plus a list of ListBean rows, each
 * with a picture id, left and right text and an icon. Nothing here fetches, parses or checks data.
 * All state lives in plain fields reached through getters and setters, and no call order is
 * required.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

public class ContactusBean extends BaseDataBean {

    /**
     * Stays null until setData is called, so a caller chaining getData().getQq() or similar must
     * handle a missing payload first.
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
         * Each title field is an independent string; nothing ties it to its value field, so either
         * may be set or null on its own.
         */
        private String qqtitle;
        private String qq;
        private String weixintitle;
        private String weixin;
        private String wexinkftitle;
        private String wexinkj;
        private String service_linetitle;
        private String service_line;
        private List<ListBean> list;

        public String getQqtitle() {
            return qqtitle;
        }

        public void setQqtitle(String qqtitle) {
            this.qqtitle = qqtitle;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWeixintitle() {
            return weixintitle;
        }

        public void setWeixintitle(String weixintitle) {
            this.weixintitle = weixintitle;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getWexinkftitle() {
            return wexinkftitle;
        }

        public void setWexinkftitle(String wexinkftitle) {
            this.wexinkftitle = wexinkftitle;
        }

        public String getWexinkj() {
            return wexinkj;
        }

        public void setWexinkj(String wexinkj) {
            this.wexinkj = wexinkj;
        }

        public String getService_linetitle() {
            return service_linetitle;
        }

        public void setService_linetitle(String service_linetitle) {
            this.service_linetitle = service_linetitle;
        }

        public String getService_line() {
            return service_line;
        }

        public void setService_line(String service_line) {
            this.service_line = service_line;
        }

        /**
         * Returns the stored list reference itself, or null if never set, so changes made through
         * the returned list affect this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list; all four fields are strings with no validation and default to null.
         */
        public static class ListBean {

            /**
             * pic_id is kept as a String, so any numeric use needs conversion by the caller.
             */
            private String pic_id;
            private String left;
            private String right;
            private String icon;

            public String getPic_id() {
                return pic_id;
            }

            public void setPic_id(String pic_id) {
                this.pic_id = pic_id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }
    }
}

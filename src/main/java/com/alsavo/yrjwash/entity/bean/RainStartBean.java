/*
 * Carries a rain-start response: the inherited NetData fields plus a DataBean holding a pop_msg
 * string and one CListBean of five string values. Neither nested class overrides toString, so
 * printing either gives Object's class name and hash form.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * 下雨启动信息
 */
public class RainStartBean extends NetData {

    /**
     * Null until setData is called, so getData().getPop_msg() throws NullPointerException before
     * then.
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
         * Holds a single CListBean object, not a collection, and it may be null.
         */
        private CListBean c_list;
        private String pop_msg;

        public CListBean getC_list() {
            return c_list;
        }

        public void setC_list(CListBean c_list) {
            this.c_list = c_list;
        }

        public String getPop_msg() {
            return pop_msg;
        }

        public void setPop_msg(String pop_msg) {
            this.pop_msg = pop_msg;
        }

        /**
         * All five values are strings, including speed and c_time. Each must be parsed before
         * arithmetic, and null or empty text makes Integer.parseInt throw NumberFormatException.
         */
        public static class CListBean {
            private String rid;
            private String down_type;
            private String c_time;
            private String speed;
            private String pop_type;

            public String getDown_type() {
                return down_type;
            }

            public void setDown_type(String down_type) {
                this.down_type = down_type;
            }

            public String getPop_type() {
                return pop_type;
            }

            public void setPop_type(String pop_type) {
                this.pop_type = pop_type;
            }

            public String getSpeed() {
                return speed;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }

            public String getC_time() {
                return c_time;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }
        }
    }
}

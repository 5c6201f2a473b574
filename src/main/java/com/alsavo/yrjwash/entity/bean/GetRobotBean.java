/*
 * Holds the reply for the service robot page: one DataBean with the page address in surl and a
 * title. Both are text and null when absent.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/Event/getRobot.
 */
public class GetRobotBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Address of the service robot page.
         */
        private String surl;
        /**
         * title sits beside surl in the same object, so a page address and its heading are read
         * from the same reply.
         */
        private String title;

        public String getSurl() {
            return surl;
        }

        public void setSurl(String surl) {
            this.surl = surl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

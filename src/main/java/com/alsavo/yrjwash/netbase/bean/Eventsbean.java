/*
 * Maps the event list reply into data.list, one ListBean per event. Every value, status included,
 * is text, so states are compared as strings. Nothing here orders, filters or checks the entries.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of EventShare/events: the event list.
 */
public class Eventsbean extends NetData {
    /**
     * data : {"list":[{"status":"1待开始2进行中3已结束","img_id":"图片"}]}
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
         * Kept in reply order.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The event's id, passed to its detail screen as "events_id".
             */
            private String events_id;
            /**
             * "1" not started, "2" running, "3" ended.
             */
            private String status;
            /**
             * Address of the event picture.
             */
            private String img_id;

            public String getEvents_id() {
                return events_id;
            }

            public void setEvents_id(String events_id) {
                this.events_id = events_id;
            }

            /**
             * Returns "1", "2" or "3"; compare with equals, because == on strings tests identity
             * and misses a parsed "2".
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getImg_id() {
                return img_id;
            }

            public void setImg_id(String img_id) {
                this.img_id = img_id;
            }
        }
    }
}

/*
 * Nests the cancel-reason reply in levels: NetData, then data, then a list of id and text pairs
 * plus a desc string. Each level stays null when the reply leaves it out, so getData() and
 * getList() both need checks.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/ApiOrder/cancelReason: the reasons to choose from and a description.
 */
public class AllReasonBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * desc belongs to the whole list, not to any single reason.
         */
        private String desc;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public static class ListBean {

            /**
             * reason_id is a string, so ids are compared with equals rather than ==.
             */
            private String reason_id;
            private String reason;

            public String getReason_id() {
                return reason_id;
            }

            public void setReason_id(String reason_id) {
                this.reason_id = reason_id;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}

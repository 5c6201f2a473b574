/*
 * Maps one page of messages: data is a List of DataBean, each with a title, content, time and icon
 * address, all strings. A null or empty list must be handled before reading rows, and any field
 * may be null if its key is absent.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Message/messageList: one page of messages as a list under data.
 */
public class MessageListBean extends BaseDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String create_time;
        /**
         * icon_path is an address to load an image from; unlike the other fields, it is not
         * display text.
         */
        private String icon_path;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIcon_path() {
            return icon_path;
        }

        public void setIcon_path(String icon_path) {
            this.icon_path = icon_path;
        }
    }
}

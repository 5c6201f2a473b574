/*
 * Holds one page of Message/messageListNew. DataBean says whether the page has anything to show
 * and carries its rows as ListBean entries. Each row has a title, content and creation time, all
 * as text.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Message/messageListNew, one page of system (style 1) or order (style 2) messages.
 */
public class NewMessageListBean extends NetData {
    /**
     * data : {"is_empty":"1无消息0有消息","list":[{"title":"标题","content":"内容","create_time":"时间"}]}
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
         * "1" when there are no messages, "0" otherwise.
         */
        private String is_empty;
        /**
         * is_empty and list are separate keys and nothing here ties them together, so list can be
         * null or empty even when is_empty is "0".
         */
        private List<ListBean> list;

        /**
         * "1".equals(getIs_empty()) is the test for an empty page; null gives false, so a reply
         * without the key counts as having messages.
         */
        public String getIs_empty() {
            return is_empty;
        }

        public void setIs_empty(String is_empty) {
            this.is_empty = is_empty;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row keys as in the older message list (title, content, create_time); no screen reads them yet.
         */
        public static class ListBean {
            private String title;
            private String content;
            private String create_time;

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

            /**
             * Creation time as text, not parsed here.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}

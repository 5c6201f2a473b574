/*
 * Holds one help entry: a single DataBean with a title and HTML content. The content must be
 * rendered as HTML rather than shown as plain text.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/ApiHelp/helpInfo.
 */
public class HelpInfoBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One help entry; content is HTML.
     */
    public static class DataBean {

        /**
         * Unlike HelpListBean rows, this entry carries no help_id; only title and content are
         * mapped.
         */
        private String title;
        private String content;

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
    }
}

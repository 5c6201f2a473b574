/*
 * Wraps the article reply in a data object holding title, content and content2, all strings. The
 * HTML parts are kept exactly as sent, and any of them stays null when absent.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of the Api/Article pages (agreements and rules): title and two HTML parts shown in the web
 * view.
 */
public class Agreement extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * content and content2 are independent strings that are neither joined nor escaped here.
         */
        private String content2;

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

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }
    }
}

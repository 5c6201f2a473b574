/*
 * Holds one fault answer with its id, title and body text. Unlike most replies here, it extends
 * NetData rather than BaseDataBean.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/ApiHelp/faultInfo: one fault answer.
 */
public class FaultInfoBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * f_a_id uses the same key name as each FaultListBean row, which ties a list row to this
         * detail. content holds the body text, which the list rows lack.
         */
        private String f_a_id;
        private String title;
        private String content;

        public String getF_a_id() {
            return f_a_id;
        }

        public void setF_a_id(String f_a_id) {
            this.f_a_id = f_a_id;
        }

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

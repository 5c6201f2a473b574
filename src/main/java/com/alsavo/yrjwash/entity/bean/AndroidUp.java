/*
 * Maps the update reply as NetData plus one nested DataBean of three strings. getData() is null
 * when the reply has no data object.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/Test/androidUp, read with Gson directly: whether to ask for an update, its text and
 * download address.
 */
public class AndroidUp extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "1" shows the update dialog.
         */
        private String isShow;
        /**
         * desc and downUrl are stored as sent, with no trimming or decoding.
         */
        private String desc;
        private String downUrl;

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }
    }
}

/*
 * Holds the newest app release: a numeric version code for comparison, the download link and a
 * version text, nested under data.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Member/setCenter: the newest Android version and its download link.
 */
public class SetCenterBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Parsed as an int and compared with the installed version code.
         */
        private String android_version_code;
        /**
         * Kept as given; nothing here checks its form.
         */
        private String android_link;
        /**
         * Free text kept apart from the numeric code, and nothing here makes the two agree.
         */
        private String version;

        /**
         * Returns the code as text, for example "12"; parsed to 12 and compared with an installed
         * 11, it marks a newer build. Text with non-digits makes Integer.parseInt throw
         * NumberFormatException.
         */
        public String getAndroid_version_code() {
            return android_version_code;
        }

        public void setAndroid_version_code(String android_version_code) {
            this.android_version_code = android_version_code;
        }

        public String getAndroid_link() {
            return android_link;
        }

        public void setAndroid_link(String android_link) {
            this.android_link = android_link;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}

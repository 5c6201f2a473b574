/*
 * Maps the splash advert reply. data says whether to show an advert, which picture to show, where
 * a tap goes, and the title for that page. All four values are text, so show is tested as a
 * string.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of ApiIndex/hasadv (splash advert); ApiIndex/userAction is parsed into it too but not read.
 */
public class HasadvBean extends NetData {
    /**
     * data : {"show":"1显示广告","img_url":"广告图片","goto_url":"点击跳转地址","title":"跳转页标题"}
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
         * Only "1" shows the advert.
         */
        private String show;
        /**
         * The advert picture's address.
         */
        private String img_url;
        /**
         * The address a tap leads to; title is the heading for that page.
         */
        private String goto_url;
        private String title;

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getGoto_url() {
            return goto_url;
        }

        public void setGoto_url(String goto_url) {
            this.goto_url = goto_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

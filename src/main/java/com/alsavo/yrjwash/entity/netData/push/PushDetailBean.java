/*
 * Maps the push-detail reply: NetData supplies the status fields, and data holds one DataBean
 * whose filled fields depend on the push type. Nested ListBean entries describe the pages of a
 * multi-page push. Every getter returns what its setter stored, so any field the reply left out
 * stays null.
 */
package com.alsavo.yrjwash.entity.netData.push;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/Message/getPushDetail, fetched when a response asks for a push of type img, content,
 * func or carousel.
 */
public class PushDetailBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Detail of one push: title and text for "content", image and link for "img", the page list for
     * "func".
     */
    public static class DataBean {

        private String p_title;
        private String p_content;
        private String p_img_path;
        private String p_img_url;
        /**
         * Only the func type fills this; for other types it may stay null, so a reader must check
         * it before iterating.
         */
        private List<ListBean> list;

        public String getP_title() {
            return p_title;
        }

        public void setP_title(String p_title) {
            this.p_title = p_title;
        }

        public String getP_content() {
            return p_content;
        }

        public void setP_content(String p_content) {
            this.p_content = p_content;
        }

        public String getP_img_path() {
            return p_img_path;
        }

        public void setP_img_path(String p_img_path) {
            this.p_img_path = p_img_path;
        }

        public String getP_img_url() {
            return p_img_url;
        }

        public void setP_img_url(String p_img_url) {
            this.p_img_url = p_img_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Used for logging. The list is printed through ListBean's inherited Object.toString,
         * because ListBean has no override, so each page shows as its class name and hash code
         * rather than its fields.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "p_title='" + p_title + '\'' +
                    ", p_content='" + p_content + '\'' +
                    ", p_img_path='" + p_img_path + '\'' +
                    ", p_img_url='" + p_img_url + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One page of a "func" push: image, page to open on a tap, and that page's title.
         */
        public static class ListBean {

            private String img_url;
            private String jump_url;
            private String title;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

/*
 * Holds the share offer shown after a wash: a flag saying whether there is anything to share, plus
 * the title, description, images and url to share with. All values are text, and nothing here
 * checks that the other fields are set when the flag is "1".
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/ThirdParty/shareHd: the share offer after a wash.
 */
public class ShareHdBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "1" when there is something to share.
         */
        private String share;
        /**
         * These texts and image values are kept as given, with no length or form check, and stay
         * null until set.
         */
        private String title;
        private String description;
        private String pic;
        private String url;
        private String smallpic;
        private String share_img;

        /**
         * Returns the flag as text, so test it with "1".equals(getShare()), which is also false
         * for null.
         */
        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSmallpic() {
            return smallpic;
        }

        public void setSmallpic(String smallpic) {
            this.smallpic = smallpic;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }
    }
}

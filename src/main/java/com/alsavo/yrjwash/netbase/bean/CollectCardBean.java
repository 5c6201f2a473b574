/*
 * Maps the reply about the card a member collects after a wash. data holds one list object with
 * the card picture and its text, which face shows first, and where a tap on it leads. Every value,
 * flags included, is text, so reverse and look are compared as "0" or "1" strings.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Card collected after a wash (member/get_card_info with an order_sn); list is a single object.
 */
public class CollectCardBean extends NetData {
    /**
     * data : {"list":{"text":"文案","img":"卡片图片","reverse":"0正面1反面","look":"0位置1H5","look_position":"位置","look_title":"H5标题","look_url":"H5地址"}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The card's copy text, paired with the picture in img.
             */
            private String text;
            private String img;
            /**
             * "0" shows the front, "1" the back first.
             */
            private String reverse;
            /**
             * "0" opens an app screen named by look_position, "1" an H5 page.
             */
            private String look;
            private String look_position;
            /**
             * Title of the H5 page at look_url; these two go with look "1", and look_position goes
             * with look "0".
             */
            private String look_title;
            /**
             * An address used as is; nothing here checks or completes it.
             */
            private String look_url;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getReverse() {
                return reverse;
            }

            public void setReverse(String reverse) {
                this.reverse = reverse;
            }

            /**
             * A value other than "0" or "1" names neither target.
             */
            public String getLook() {
                return look;
            }

            public void setLook(String look) {
                this.look = look;
            }

            public String getLook_position() {
                return look_position;
            }

            public void setLook_position(String look_position) {
                this.look_position = look_position;
            }

            public String getLook_title() {
                return look_title;
            }

            public void setLook_title(String look_title) {
                this.look_title = look_title;
            }

            public String getLook_url() {
                return look_url;
            }

            public void setLook_url(String look_url) {
                this.look_url = look_url;
            }
        }
    }
}

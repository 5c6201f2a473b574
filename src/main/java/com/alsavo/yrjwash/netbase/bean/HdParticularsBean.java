/*
 * Maps the header of one event page. data holds a nickname, an avatar address and the address of
 * the event's introduction picture, all as text.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of EventShare/eventsIntroduction: the header of an event page.
 */
public class HdParticularsBean extends NetData {
    /**
     * data : {"nickname":"","head_pic":"","desc_img":"活动介绍图片"}
     */

    private DataBean data;

    /**
     * Stays null when the reply has no data key, since the field has no initial value.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        /**
         * A single picture address, not a list; the introduction is one image.
         */
        private String desc_img;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getDesc_img() {
            return desc_img;
        }

        public void setDesc_img(String desc_img) {
            this.desc_img = desc_img;
        }
    }
}

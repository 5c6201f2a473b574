/*
 * Maps one page of posts shared to an event. data.list holds one ListBean per post, with the
 * poster's name and avatar, the caption, the picture, this member's like and dislike marks, and
 * the totals of both. The marks are text and the totals are ints, so the two are read differently.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of EventShare/eventsShare, one page of posts shared to an event.
 */
public class DynamicBean extends NetData {
    /**
     * data : {"list":[{"share_id":"分享ID","nickname":"","head_pic":"","desc":"","photo_id":"图片","like_type":"1已赞","dislike_type":"1已踩","share_like":0,"share_dislike":0}]}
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
         * Keeps the order of the reply.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Identifies the post; kept as text even when the server sends digits.
             */
            private String share_id;
            /**
             * The poster's display name; head_pic is their avatar address.
             */
            private String nickname;
            private String head_pic;
            /**
             * The post's caption.
             */
            private String desc;
            /**
             * Address of the shared picture.
             */
            private String photo_id;
            /**
             * "1" when this member liked the post.
             */
            private String like_type;
            /**
             * As with like_type, "1" marks a dislike by this member; any other value, or null when
             * the key is absent, means none.
             */
            private String dislike_type;
            /**
             * Totals are ints: "share_like":12 in the reply reads back as 12, and a missing key
             * leaves 0.
             */
            private int share_like;
            private int share_dislike;

            public String getShare_id() {
                return share_id;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getPhoto_id() {
                return photo_id;
            }

            public void setPhoto_id(String photo_id) {
                this.photo_id = photo_id;
            }

            /**
             * Test with "1".equals(getLike_type()), which gives false for null as well as for any
             * other text.
             */
            public String getLike_type() {
                return like_type;
            }

            public void setLike_type(String like_type) {
                this.like_type = like_type;
            }

            public String getDislike_type() {
                return dislike_type;
            }

            public void setDislike_type(String dislike_type) {
                this.dislike_type = dislike_type;
            }

            public int getShare_like() {
                return share_like;
            }

            public void setShare_like(int share_like) {
                this.share_like = share_like;
            }

            public int getShare_dislike() {
                return share_dislike;
            }

            public void setShare_dislike(int share_dislike) {
                this.share_dislike = share_dislike;
            }
        }
    }
}

/*
 * Holds the Message/msgHasRed reply as one DataBean with three fixed groups, each an ItemBean with
 * the group's newest message and an unread flag. The groups are named properties rather than a
 * list, so another group needs its own field with the matching key.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Message/msgHasRed: the newest entry of each message group.
 */
public class MainMyMsgBean extends NetData {
    /**
     * data : {"one":{"red":"0","cont":"内容","time":"时间","title":"标题"},"two":{...},"three":{...}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * one is the system group, two the activity group and three the order group.
     */
    public static class DataBean {
        /**
         * Any of the three is null when its key is missing, so check each one before reading it.
         */
        private ItemBean one;
        private ItemBean two;
        private ItemBean three;

        public ItemBean getOne() {
            return one;
        }

        public void setOne(ItemBean one) {
            this.one = one;
        }

        public ItemBean getTwo() {
            return two;
        }

        public void setTwo(ItemBean two) {
            this.two = two;
        }

        public ItemBean getThree() {
            return three;
        }

        public void setThree(ItemBean three) {
            this.three = three;
        }

        public static class ItemBean {
            /**
             * "1" when the group has unread messages, "0" otherwise.
             */
            private String red;
            private String cont;
            /**
             * Time as text exactly as sent; it is not parsed into a date here.
             */
            private String time;
            private String title;

            /**
             * Text flag: "1".equals(getRed()) is true only for unread messages, and false for "0"
             * and for null alike.
             */
            public String getRed() {
                return red;
            }

            public void setRed(String red) {
                this.red = red;
            }

            public String getCont() {
                return cont;
            }

            public void setCont(String cont) {
                this.cont = cont;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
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

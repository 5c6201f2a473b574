/*
 * Holds the member profile reply. data wraps one object whose five fields are all text, read
 * through the getters below.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Member/memberInfoNew (profile) and Member/modifyMemberInfoNew (only code and msg are
 * read there).
 */
public class BirthdayBean extends NetData {
    /**
     * data : {"account":"帐号","head_pic":"头像地址","nickname":"昵称","sex":"1男2女","birth":"生日"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Profile fields, all text; sex is "1" for male and "2" for female.
     */
    public static class DataBean {
        private String account;
        /**
         * The avatar address, kept as sent.
         */
        private String head_pic;
        private String nickname;
        /**
         * Kept as text, so test it with "1".equals(sex) rather than parsing it; that also gives
         * false when the key is absent and the field is null.
         */
        private String sex;
        /**
         * Kept as the server's text; nothing here parses it as a date.
         */
        private String birth;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }
    }
}

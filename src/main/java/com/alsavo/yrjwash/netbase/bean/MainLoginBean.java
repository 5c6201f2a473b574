/*
 * Parses the login reply into the inherited NetData fields plus one DataBean describing the
 * member. Other replies are parsed into this same class and may carry no member object, so getData
 * can return null. Code handling those replies must not dereference it.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of ApiRegisterLog/login; sendVerify and resetPassword are parsed into it too but only
 * their msg is read.
 */
public class MainLoginBean extends NetData {
    /**
     * data : {"m_id":"会员ID","account":"帐号","account_style":1,"password_style":1,"head_pic":"头像","nickname":"昵称","sex":"性别","perfect":"1需完善资料"}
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
         * Member id kept as text; requests such as UpdateAddPresenter's send it back as the m_id
         * form value.
         */
        private String m_id;
        private String account;
        /**
         * account_style and password_style are ints, unlike the text fields around them; a reply
         * without these keys leaves them at 0, the Java default.
         */
        private int account_style;
        private int password_style;
        private String head_pic;
        private String nickname;
        /**
         * Text, not a code or number, so show it as sent.
         */
        private String sex;
        /**
         * "1" sends the user to complete the profile first.
         */
        private String perfect;

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getAccount_style() {
            return account_style;
        }

        public void setAccount_style(int account_style) {
            this.account_style = account_style;
        }

        public int getPassword_style() {
            return password_style;
        }

        public void setPassword_style(int password_style) {
            this.password_style = password_style;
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

        /**
         * Test with "1".equals(getPerfect()), which gives false for null as well as for any other
         * value, so a missing key never opens the profile step.
         */
        public String getPerfect() {
            return perfect;
        }

        public void setPerfect(String perfect) {
            this.perfect = perfect;
        }
    }
}

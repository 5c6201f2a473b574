/*
 * Holds the login reply: data carries the member's id, account, two style codes, avatar address
 * and token. The two styles are ints, not strings like the rest, so a missing key leaves them 0,
 * which reads the same as a real 0. The token is text and null when absent.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/RegisterLog/Login: the logged-in member's id, account, account and password styles,
 * avatar and token.
 */
public class Login extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * m_id is text, not a number, so comparing two ids is a string comparison.
         */
        private String m_id;
        private String account;
        private int account_style;
        private int password_style;
        /**
         * head_pic is the avatar address as text, or null if absent.
         */
        private String head_pic;
        private String token;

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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

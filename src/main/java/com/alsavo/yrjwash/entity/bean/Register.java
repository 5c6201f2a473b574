/*
 * Holds the result of registering: the new member's id, account, avatar and token as text, nested
 * under data. Only the inner DataBean overrides toString.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/RegisterLog/register: the new member's id, account, avatar and token.
 */
public class Register extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String m_id;
        private String account;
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

        /**
         * Prints every field, the token included, as DataBean{m_id='…', …}. A null field prints as
         * the word null, for example m_id='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "m_id='" + m_id + '\'' +
                    ", account='" + account + '\'' +
                    ", head_pic='" + head_pic + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}

/*
 * Wraps the reply in NetData with a single nested string, account. getData() is null when the
 * reply has no data object, and account is null when the key is missing.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/ApiRegisterLog/bindAccount: the account (phone number) now bound to the member.
 */
public class BindAccountBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}

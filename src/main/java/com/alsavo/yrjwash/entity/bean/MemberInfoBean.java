/*
 * Holds the member profile reply with an empty DataBean. The reply maps without error, but none of
 * its profile values are kept, and getData gives only an empty object or null.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Member/memberInfo.
 */
public class MemberInfoBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field of the profile is read from this reply yet.
     */
    public static class DataBean {
    }
}

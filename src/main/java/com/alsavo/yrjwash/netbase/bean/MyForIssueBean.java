/*
 * Maps the eventsMemberRelease reply; DataBean has no fields, so nothing inside data is kept and
 * only the inherited NetData status can be read.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of EventShare/eventsMemberRelease. No field of its data is read yet.
 */
public class MyForIssueBean extends NetData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}

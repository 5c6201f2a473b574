/*
 * Holds only the member id the reply returns, nested under data, ready for the next reset step.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/RegisterLog/resetaccount: the member id for the next password reset step.
 */
public class ResetAccount extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text, null until set, and passed on as it is.
         */
        private String m_id;

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }
    }
}

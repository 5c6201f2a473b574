/*
 * Holds the repair page reply: one DataBean whose repair_url is the address to open. It is null if
 * the reply had no such key, so a caller must check it before loading.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Trouble/GetRepairUrl: the repair page address.
 */
public class GetRepairUrl extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String repair_url;

        public String getRepair_url() {
            return repair_url;
        }

        public void setRepair_url(String repair_url) {
            this.repair_url = repair_url;
        }
    }
}

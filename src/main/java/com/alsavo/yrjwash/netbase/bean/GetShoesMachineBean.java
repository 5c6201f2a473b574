/*
 * Wraps one data object whose only field, ids, carries the device ID list as a single String on
 * top of NetData. The bean does not split that text, so getIds() returns it raw.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

public class GetShoesMachineBean extends NetData {


    /**
     * data : {"ids":"设备ID列表"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public GetShoesMachineBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    public static class DataBean{
        /**
         * ids : 设备ID列表
         */

        private String ids;

        public String getIds() {
            return ids;
        }

        public DataBean setIds(String ids) {
            this.ids = ids;
            return this;
        }
    }
}

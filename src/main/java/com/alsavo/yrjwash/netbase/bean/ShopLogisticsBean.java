/*
 * Holds a logistics-tracking reply: a code plus a list of entries, each pairing a time string with
 * a status string. Values are stored as set; nothing here parses the time or sorts the entries, so
 * list order is whatever the source supplied.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

/**
 * 物流网络获取实体
 */
public class ShopLogisticsBean extends JzNetData {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public ShopLogisticsBean setCode(int code) {
        this.code = code;
        return this;
    }

    public List<DataBean> getData() {
        return data;
    }

    public ShopLogisticsBean setData(List<DataBean> data) {
        this.data = data;
        return this;
    }

    public static class DataBean {
        /**
         * time : 2016-10-05 13:27:18
         * status : 已完成：【深圳软件园二期招商物流】已打包，等待发货...         有什么疑问 点这里
         */

        private String time;
        /**
         * Free-text status that can be long and contain runs of spaces, as the sample shows; it is
         * kept whole, not split.
         */
        private String status;

        @Override
        public String toString() {
            // Both strings appear inside quotes, so a null value prints as time='null' or
            // status='null'.
            return "DataBean{" +
                    "time='" + time + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        public String getTime() {
            return time;
        }

        public DataBean setTime(String time) {
            this.time = time;
            return this;
        }

        public String getStatus() {
            return status;
        }

        public DataBean setStatus(String status) {
            this.status = status;
            return this;
        }
    }
}

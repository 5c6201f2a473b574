/*
 * Maps the machines at one map point: data is a List of DataBean, each holding only the machine
 * number as text. A null or empty list must be handled before reading an entry.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Coordinate/getMachineByCID: a list under data.
 */
public class GetMachineByCID extends BaseDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One machine at the map point; its number is sent to bind it.
     */
    public static class DataBean {

        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}

/*
 * Holds the nearby-building reply as a plain list of DataBean entries, each with four text values.
 * Nothing is checked or converted, and anything never set stays null.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Coordinate/getNearByBuilding: a list under data.
 */
public class NearByMachineBean extends BaseDataBean {

    /**
     * Null until setData runs. The getter returns this same list object, so changes made through
     * it show up in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One nearby building: its id, name, address and distance text.
     */
    public static class DataBean {

        private String id;
        private String building;
        private String addr;
        /**
         * Kept as text, so ordering buildings by distance means parsing each value first; compared
         * as strings, "9" sorts after "10".
         */
        private String distance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}

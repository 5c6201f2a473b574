/*
 * Maps nearby machines grouped in two levels: data lists groups, and each group holds its own list
 * of machines. One machine is reached as getData().get(i).getList().get(j). Either list may be
 * null or empty, so both levels need a check before indexing.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

import java.util.List;

/**
 * Reply of Api/Coordinate/getNearByMachine: groups of machines in a building.
 */
public class GetNearByMachine extends BaseDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of machines.
     */
    public static class DataBean {

        /**
         * Name of the group (the floor or laundry room of the building), shown as the group's
         * title.
         */
        private String floor;
        private List<ListBean> list;

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One machine; its number is sent to bind it.
         */
        public static class ListBean {

            /**
             * number has the same name and type as the single field in GetMachineByCID.DataBean,
             * so both replies yield a machine number the same way.
             */
            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}

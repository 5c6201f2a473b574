/*
 * Holds the reply to starting a machine with a discount card: a single DataBean with the order
 * number and two more text values. All of them stay unparsed and are null when absent.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * Reply of Api/Machine/disMachineAct (start the machine with a discount card).
 */
public class DisMachineAct extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_sn;
        /**
         * STATS is upper case in the field and in getSTATS and setSTATS. Renaming it means
         * changing all three together.
         */
        private String STATS;
        private String collect;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getSTATS() {
            return STATS;
        }

        public void setSTATS(String STATS) {
            this.STATS = STATS;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }
    }
}

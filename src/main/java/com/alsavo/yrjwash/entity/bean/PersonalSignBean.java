/*
 * Holds the sign-in state as three text values: cycle length, days signed and gift days. Nothing
 * is parsed here, so the reader of the bean must turn them into numbers.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/Event/signShow: the sign-in week.
 */
public class PersonalSignBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Days in the sign-in cycle, numeric text.
         */
        private String total;
        /**
         * Days signed so far, numeric text.
         */
        private String curr;
        /**
         * Days (1-based, numeric text) that give a gift.
         */
        private String[] hits;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCurr() {
            return curr;
        }

        public void setCurr(String curr) {
            this.curr = curr;
        }

        /**
         * For example, with total "7", curr "3" and hits {"3", "7"}, day 3 is signed and gives a
         * gift and day 7 is the other gift day still ahead. The array itself is returned, not a
         * copy.
         */
        public String[] getHits() {
            return hits;
        }

        public void setHits(String[] hits) {
            this.hits = hits;
        }
    }
}

/*
 * Holds the outcome of one round as a single FListBean under data: a prize flag, a text and a jump
 * value, all as text.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/Event/rainFinish: the result of a round.
 */
public class RainFinishBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Holds one FListBean object, not a list, despite its name.
         */
        private FListBean f_list;

        public FListBean getF_list() {
            return f_list;
        }

        public void setF_list(FListBean f_list) {
            this.f_list = f_list;
        }

        public static class FListBean {

            /**
             * "0" no prize, "1" a prize.
             */
            private String award;
            private String text;
            private String jump;

            /**
             * Returns the flag as text, so test it with "1".equals(getAward()) rather than ==;
             * that also gives false for null.
             */
            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }
        }
    }
}

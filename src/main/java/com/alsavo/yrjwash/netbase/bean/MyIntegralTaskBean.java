/*
 * Holds the integralMission reply: DataBean carries today's points as text and a list of ListBean
 * missions. Each mission has a type code, the address of its follow-up page and a title.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Event/integralMission: points earned today and the open missions.
 */
public class MyIntegralTaskBean extends NetData {
    /**
     * data : {"todays":"今日积分","list":[{"mission":"1洗衣2充值3邀请","next":"H5地址","title":"标题"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String todays;
        /**
         * Null when the key is missing and empty when the array is empty, so code must allow for
         * both.
         */
        private List<ListBean> list;

        public String getTodays() {
            return todays;
        }

        public void setTodays(String todays) {
            this.todays = todays;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * "1" wash, "2" recharge, "3" invite.
             */
            private String mission;
            /**
             * Address of the page that belongs to this mission, as text.
             */
            private String next;
            private String title;

            /**
             * The code is text, so compare with equals: "2".equals(getMission()) picks a recharge
             * mission, and a null mission matches none of the three.
             */
            public String getMission() {
                return mission;
            }

            public void setMission(String mission) {
                this.mission = mission;
            }

            public String getNext() {
                return next;
            }

            public void setNext(String next) {
                this.next = next;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

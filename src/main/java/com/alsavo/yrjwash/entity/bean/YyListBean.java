/*
 * Holds two days of reservations: a heading and a list for each, plus the address. list1 pairs
 * with title1 and list2 with title2. List1Bean and List2Bean have the same three text fields but
 * are distinct classes, so code that handles one cannot take the other without copying.
 */
package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of Api/ApiIndex/yyList.
 */
public class YyListBean extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reservations for two days: a heading and a list for each, and the address.
     */
    public static class DataBean {

        /**
         * Heading for list1, as title2 is for list2; both are text kept as given.
         */
        private String title1;
        private String title2;
        /**
         * Address text shared by both days' lists.
         */
        private String addr;
        /**
         * Null until set, and a missing list differs from an empty one, so check for null before
         * taking its size.
         */
        private List<List1Bean> list1;
        private List<List2Bean> list2;

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public List<List1Bean> getList1() {
            return list1;
        }

        public void setList1(List<List1Bean> list1) {
            this.list1 = list1;
        }

        public List<List2Bean> getList2() {
            return list2;
        }

        public void setList2(List<List2Bean> list2) {
            this.list2 = list2;
        }

        /**
         * One reservation in the first day's list, with three text fields.
         */
        public static class List1Bean {

            /**
             * Reservation time as text; nothing here parses it or orders the list by it.
             */
            private String reservation_time;
            private String title;
            /**
             * Kept as text alongside the reservation time, with no check that the two agree.
             */
            private String worktime;

            public String getReservation_time() {
                return reservation_time;
            }

            public void setReservation_time(String reservation_time) {
                this.reservation_time = reservation_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getWorktime() {
                return worktime;
            }

            public void setWorktime(String worktime) {
                this.worktime = worktime;
            }
        }

        /**
         * Same fields as List1Bean, so a change to one class must be repeated in the other for the
         * two lists to stay alike.
         */
        public static class List2Bean {

            /**
             * Text, parsed nowhere here; matches the field of the same name in List1Bean.
             */
            private String reservation_time;
            private String title;
            private String worktime;

            public String getReservation_time() {
                return reservation_time;
            }

            public void setReservation_time(String reservation_time) {
                this.reservation_time = reservation_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getWorktime() {
                return worktime;
            }

            public void setWorktime(String worktime) {
                this.worktime = worktime;
            }
        }
    }
}

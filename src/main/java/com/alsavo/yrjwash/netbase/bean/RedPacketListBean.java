/*
 * Holds the RedShare/getRed reply as a list of ListBean packets. The reply fills the id, amount
 * and usability, and the list screen then writes user_type on the parsed objects. The same objects
 * therefore hold both the server data and the screen's choice.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

import java.util.List;

/**
 * Reply of RedShare/getRed: the member's red packets.
 */
public class RedPacketListBean extends NetData {
    /**
     * data : {"list":[{"receive_id":"红包ID","receive_money":"金额","is_user":1,"user_type":0}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String receive_id;
            /**
             * Amount as text; parse it before adding it to a price.
             */
            private String receive_money;
            /**
             * 1 when the packet can still be used.
             */
            private int is_user;
            /**
             * Selection mark set by the list screen; 1 for the chosen packet.
             */
            private int user_type;

            public String getReceive_id() {
                return receive_id;
            }

            public void setReceive_id(String receive_id) {
                this.receive_id = receive_id;
            }

            public String getReceive_money() {
                return receive_money;
            }

            public void setReceive_money(String receive_money) {
                this.receive_money = receive_money;
            }

            /**
             * A packet without the key reads 0, the int default, and so counts as not usable.
             */
            public int getIs_user() {
                return is_user;
            }

            public void setIs_user(int is_user) {
                this.is_user = is_user;
            }

            public int getUser_type() {
                return user_type;
            }

            /**
             * Changes only this packet, so keeping a single chosen packet means setting the others
             * back to 0 as well.
             */
            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }
        }
    }
}

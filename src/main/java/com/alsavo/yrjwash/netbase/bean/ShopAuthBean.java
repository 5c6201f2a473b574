/*
 * Holds a JzNetData response whose data is a DataBean with two strings, authorization_url and
 * note. Its setters return their own object for chaining, and its toString nests DataBean's text
 * inside ShopAuthBean's.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class ShopAuthBean extends JzNetData {

    private DataBean data;

    @Override
    public String toString() {
        return "ShopAuthBean{" +
                "data=" + data +
                '}';
    }

    public DataBean getData() {
        return data;
    }

    public ShopAuthBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * This is an inner, non-static class, so each instance keeps a reference to an enclosing
     * ShopAuthBean. Code outside must create one as outer.new DataBean(), not new
     * ShopAuthBean.DataBean().
     */
    public class DataBean {
        private String authorization_url;
        private String note;

        @Override
        public String toString() {
            return "DataBean{" +
                    "authorization_url='" + authorization_url + '\'' +
                    ", note='" + note + '\'' +
                    '}';
        }

        public String getAuthorization_url() {
            return authorization_url;
        }

        public DataBean setAuthorization_url(String authorization_url) {
            this.authorization_url = authorization_url;
            return this;
        }

        public String getNote() {
            return note;
        }

        public DataBean setNote(String note) {
            this.note = note;
            return this;
        }
    }
}

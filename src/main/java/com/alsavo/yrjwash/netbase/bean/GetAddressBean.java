/*
 * Maps the address list reply into data, one DataBean per saved address. It extends JzNetData, the
 * base the housekeeping calls use, rather than NetData. The four location parts match the
 * province, city, area and address that AddNewAddreePresenter posts, and name and account match
 * its contact values.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

/**
 * Reply of Hk/getAddressList: the member's saved addresses.
 */
public class GetAddressBean extends JzNetData {
    /**
     * data : [{"id":1,"name":"联系人","account":"电话","province":"省","city":"市","area":"区","address":"详细地址","is_default":1}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Numeric id of the saved address; it is an int, unlike the text id in JzOrderListBean.
         */
        private int id;
        private String name;
        /**
         * The contact phone number.
         */
        private String account;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * 1 marks the default address.
         */
        private int is_default;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * The street line; province, city and area are held in their own fields.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Test with getIs_default() == 1; 0 and any other value, including the 0 left when the key
         * is absent, mean not default.
         */
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}

/*
 * Holds one response payload under data: a DataBean with a list of Merchants, each a numeric id
 * plus a name, and two plain string lists, classes and grades. Every setter returns its own
 * object, so values can be set in a chain such as new Merchants().setId(3).setMerchant_name(name).
 * Nothing is initialized, so data and each list stay null until set.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

import java.util.List;

public class MerchantBean extends JzNetData{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public MerchantBean setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * Each list is stored as the reference passed in, and its getter hands back that same list, so
     * a change made through either side is seen by both.
     */
    public static class DataBean {
        private List<Merchants> merchants;
        private List<String> classes;
        private List<String> grades;

        public List<Merchants> getMerchants() {
            return merchants;
        }

        public DataBean setMerchants(List<Merchants> merchants) {
            this.merchants = merchants;
            return this;
        }

        public List<String> getGrades() {
            return grades;
        }

        public DataBean setGrades(List<String> grades) {
            this.grades = grades;
            return this;
        }

        public List<String> getClasses() {
            return classes;
        }

        public DataBean setClasses(List<String> classes) {
            this.classes = classes;
            return this;
        }
    }

    /**
     * A static nested class, so it can be built without an enclosing MerchantBean. Because id is a
     * primitive int, an unset id reads as 0 rather than null.
     */
    public static class Merchants{
        private int id;
        private String merchant_name;

        public int getId() {
            return id;
        }

        public Merchants setId(int id) {
            this.id = id;
            return this;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public Merchants setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
            return this;
        }
    }


}

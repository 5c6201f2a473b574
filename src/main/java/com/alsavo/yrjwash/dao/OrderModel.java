/*
 * Pairs a state title with its orders, each order a map of string fields. status is fixed at
 * construction, while setData swaps the whole list.
 */
package com.alsavo.yrjwash.dao;

import java.util.List;
import java.util.Map;

/**
 * One section of the order list: its title (the order state) and its orders.
 */
public class OrderModel {

    private String status;
    private List<Map<String, String>> data;

    public OrderModel(String status, List<Map<String, String>> data) {
        this.status = status;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public List<Map<String, String>> getData() {
        return data;
    }

    public void setData(List<Map<String, String>> data) {
        this.data = data;
    }
}

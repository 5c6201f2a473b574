// Stand-in for the lljjcoder citypicker (com.lljjcoder.bean.CityBean): the city a CityPickerView selection names.
package com.lljjcoder.bean;

public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

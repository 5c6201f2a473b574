// Stand-in for the lljjcoder citypicker (com.lljjcoder.bean.ProvinceBean): the province a CityPickerView selection names.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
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

// Stand-in for the lljjcoder citypicker (com.lljjcoder.bean.DistrictBean): the district a CityPickerView selection names.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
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

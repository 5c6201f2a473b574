// Stand-in for the lljjcoder citypicker (com.lljjcoder.Interface.OnCityItemClickListener): told of the region
// chosen in a CityPickerView, or that the picker was cancelled. Both methods do nothing unless overridden.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}

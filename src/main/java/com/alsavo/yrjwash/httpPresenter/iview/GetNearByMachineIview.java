/*
 * Adds to BaseIView a callback that receives nearby machine entries as a list of GetNearByMachine
 * data beans.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.GetNearByMachine;

import java.util.List;

public interface GetNearByMachineIview extends BaseIView {
    void updatagetNearByMachine(List<GetNearByMachine.DataBean> data);
}

/*
 * Adds two data callbacks to BaseIView: refreshNearByMachine takes NearByMachineBean entries, and
 * setChildData takes GetMachineByCID entries.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.GetMachineByCID;
import com.alsavo.yrjwash.entity.bean.NearByMachineBean;

import java.util.List;

public interface NearByMachineIView extends BaseIView {
    void refreshNearByMachine(List<NearByMachineBean.DataBean> dataBeanList);

    void setChildData(List<GetMachineByCID.DataBean> allMachineData);
}

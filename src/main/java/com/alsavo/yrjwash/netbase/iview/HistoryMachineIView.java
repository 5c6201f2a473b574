/*
 * Receives a list of HistoryMachineBean.DataBean entries, plus three no-argument notices:
 * updateReBindingMachine, updateUnBindingMachine and setNotMore.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.HistoryMachineBean;

import java.util.List;

public interface HistoryMachineIView extends BaseIView{
    void updateAdapterData( List<HistoryMachineBean.DataBean> list);
    void updateReBindingMachine();
    void updateUnBindingMachine();

    void setNotMore();
}

/*
 * Declares one void callback, getMachineData, which receives a whole GetShoesMachineBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.GetShoesMachineBean;

public interface GetShoesMachineIView extends BaseIView{
    void getMachineData(GetShoesMachineBean bean);
}

/*
 * Adds to BaseIView a fault-list callback, an empty-state signal through setEmpty, and
 * upDateRobot, which takes an image URL and a name.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.FaultListBean;

import java.util.List;

public interface FaultListIView extends BaseIView
{
    void updataFaultList(List<FaultListBean.DataBean.ListBean> faultListBean);

    void setEmpty();

    void upDateRobot(String imgUrl,String name);
}

/*
 * Order detail callbacks. updateRefreshUI carries the detail data bean, while updateRefreshUI2
 * takes no argument, so it passes nothing new to the view.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.NewOrderDetailBean;

public interface NewOrderDetailIView extends BaseIView {
    /**
     * 刷新数据
     * @param orderDetail
     */
    void updateRefreshUI(NewOrderDetailBean.DataBean orderDetail);


    void updateRefreshUI2();
}

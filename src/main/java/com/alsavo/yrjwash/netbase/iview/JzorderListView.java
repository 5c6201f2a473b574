/*
 * Declares one callback that passes a list of JzOrderListBean.DataBean entries to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.JzOrderListBean;

import java.util.List;

public interface JzorderListView extends BaseIView{
    void updateOrderListData(List<JzOrderListBean.DataBean> dataBeanlist);
}

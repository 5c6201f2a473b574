/*
 * A single callback that passes the whole ShopOrderListBean for the order list.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopOrderListBean;

public interface ShopOrderListView extends BaseIView {
    //订单列表
    void updateListView(ShopOrderListBean listBean);
}

/*
 * Order-list callbacks split by outcome. refreshData delivers a list of orders, setNotMore stops
 * further paging and setEmpty handles a result that has no orders.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.NewMyOrderBean;

import java.util.List;

public interface NewOrderListIView extends BaseIView {
    /**
     * 刷新数据
     * @param orderList
     */
    void refreshData(List<NewMyOrderBean.DataBean.OrderBean> orderList);

    /**
     * 滑动到最后不再加载更多
     */
    void setNotMore();

    /**
     * 没有数据时要做的操作
     */
    void setEmpty();
}

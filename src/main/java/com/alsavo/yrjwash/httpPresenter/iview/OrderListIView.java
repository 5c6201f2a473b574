/*
 * Adds to BaseIView refreshdata, which receives two separate lists of OrderOneBean and
 * OrderTwoBean entries, plus argumentless empty and no-more signals.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.OrderListBean;

import java.util.List;

public interface OrderListIView extends BaseIView {
    void setEmpty();

    void setNotMore();

    void refreshdata(List<OrderListBean.DataBean.OrderOneBean> mOrderOneList, List<OrderListBean.DataBean.OrderTwoBean> mOrderTwoList);
}

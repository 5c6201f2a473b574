/*
 * A single callback that delivers order search results as a list of ShopTBBean.DataBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopTBBean;

import java.util.List;

public interface ShopTbOrderSearchIView extends BaseIView {
    //淘宝订单查询
    void updateOrderList(List<ShopTBBean.DataBean> list);
}

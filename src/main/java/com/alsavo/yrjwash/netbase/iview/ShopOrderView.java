/*
 * A single callback that passes the whole ShopOrderBean for a goods order.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopOrderBean;

public interface ShopOrderView extends BaseIView {
    //商品订单
    void updateShopInfo(ShopOrderBean orderBean);
}

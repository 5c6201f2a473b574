/*
 * A single no-argument callback, so the price check returns no data.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ShopGetPriceView extends BaseIView {
    //检测商品最新价格
    void updatePrice();
}

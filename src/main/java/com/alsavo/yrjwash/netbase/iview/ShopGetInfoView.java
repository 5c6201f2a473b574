/*
 * A single callback that passes the whole ShopGoodsInfoBean for goods details.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopGoodsInfoBean;

public interface ShopGetInfoView extends BaseIView {
    //获取商品详情
    void updateInfo(ShopGoodsInfoBean goodsInfoBean);
}

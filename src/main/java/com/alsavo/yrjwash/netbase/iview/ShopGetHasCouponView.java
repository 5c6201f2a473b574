/*
 * A single callback that passes the whole ShopHasBean listing already claimed coupons.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopHasBean;

public interface ShopGetHasCouponView extends BaseIView {
    //获取领取过优惠券的id
    void updateHas(ShopHasBean hasBean);
}

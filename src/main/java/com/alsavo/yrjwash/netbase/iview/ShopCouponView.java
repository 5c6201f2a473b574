/*
 * A single callback that passes the whole ShopCouponBean after a coupon is claimed.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopCouponBean;

public interface ShopCouponView extends BaseIView {
    //领取优惠券成功
    void updateCoupon(ShopCouponBean couponBean);
}

/*
 * Adds coupon callbacks to BaseIView: refreshMemberCouponData passes coupon entries together with
 * a number string, and two argumentless callbacks signal the no-more and empty cases.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MemberCoupon;

import java.util.List;

public interface MemberCouponView extends BaseIView {
    void refreshMemberCouponData(List<MemberCoupon.DataBean.ListBean> memberCouponDataBeanList, String number);

    void setNotMoreCoupon();

    void setEmptyCoupon();
}

/*
 * Receives a HdParticularsBean.DataBean record, a list of DynamicBean.DataBean.ListBean share
 * entries together with an int flag, and three no-argument notices through updatdgiveLike,
 * updadisLiks and setNotMoreCoupon.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.DynamicBean;
import com.alsavo.yrjwash.netbase.bean.HdParticularsBean;

import java.util.List;

public interface HdParticularsIview extends BaseIView{
    /**
     * 更新数据
     * @param data
     */
    void updaeventsIntroduction(HdParticularsBean.DataBean data);

    /**
     * 更新数据
     */
    void updatdgiveLike();

    /**
     * 更新数据
     */
    void updadisLiks();

    void updateventsShare(List<DynamicBean.DataBean.ListBean> list, int flag);

    void setNotMoreCoupon();

}

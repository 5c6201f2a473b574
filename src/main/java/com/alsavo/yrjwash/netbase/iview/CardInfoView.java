/*
 * Passes a list of CardInfoBean.DataBean entries, not the whole bean, to the implementer's single
 * callback.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CardInfoBean;

import java.util.List;

public interface CardInfoView extends BaseIView {
    void updateCardInfo(List<CardInfoBean.DataBean> beanData);
}

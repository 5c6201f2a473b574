/*
 * Adds refreshDiscountList for discount entries to BaseIView, with setEmptyDiscountList as a
 * separate callback for when there are none to show.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.DiscountList;

import java.util.List;

public interface DiscountListIView extends BaseIView {
    void refreshDiscountList(List<DiscountList.DataBean> discountDataList);

    void setEmptyDiscountList();
}

/*
 * Adds two callbacks to BaseIView: updateRefreshUI delivers the reason list together with an order
 * number, while updateUI takes no data.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.AllReasonBean;

import java.util.List;

public interface CancelReasonIView extends BaseIView {
    void updateUI();

    void updateRefreshUI(List<AllReasonBean.DataBean.ListBean> listBeans, String orderNumber);
}

/*
 * Adds to BaseIView showFaults, which takes fault entries with an order message string, and an
 * argumentless finishActivity callback.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.Trouble;

import java.util.List;

public interface TroubleView extends BaseIView {
    void showFaults(List<Trouble.DataBean.FaultsBean> mFaultsBeanList, String orderMsg);

    void finishActivity();
}

/*
 * Adds list callbacks to BaseIView: refreshdata delivers integral list entries, and setEmpty and
 * setNotMore are separate argumentless signals for the empty and no-more cases.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.IntegralCenterBean;

import java.util.List;

public interface IntegralCenterIView extends BaseIView {
    void setEmpty();

    void setNotMore();

    void refreshdata(List<IntegralCenterBean.DataBean.IntegralListBean> integralList);
}

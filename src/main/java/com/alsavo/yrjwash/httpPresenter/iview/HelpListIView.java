/*
 * Adds to BaseIView upDataHelpList, which receives the list entries of a parsed HelpListBean.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.HelpListBean;

import java.util.List;

public interface HelpListIView extends BaseIView {
    void upDataHelpList(List<HelpListBean.DataBean.ListBean> listBean);
}

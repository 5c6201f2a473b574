/*
 * Declares one callback that passes a list of BudengBean.DataBean entries to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.BudengBean;

import java.util.List;

public interface BudengView extends BaseIView{
    void reFreshBudengData(List<BudengBean.DataBean> data);
}

/*
 * Declares one callback that passes a list of JzEvaluateBean.DataBean entries to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.JzEvaluateBean;

import java.util.List;

public interface EvaluateView extends BaseIView{
    void updateEvaluateData(List<JzEvaluateBean.DataBean> beanList);
}

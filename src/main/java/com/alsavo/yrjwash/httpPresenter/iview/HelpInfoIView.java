/*
 * Adds to BaseIView upDataHelpInfo, which is handed one HelpInfoBean data bean.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.HelpInfoBean;

public interface HelpInfoIView extends BaseIView {
    void upDataHelpInfo(HelpInfoBean.DataBean dataBean);
}

/*
 * View callbacks. One delivers a MyForIssueBean data bean, and upDataDelete takes no argument and
 * only reports that a delete finished.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.MyForIssueBean;

public interface MyForIssueIvew extends BaseIView {

    void upDataMyForIssueBean(MyForIssueBean.DataBean bean);
    void upDataDelete();
}

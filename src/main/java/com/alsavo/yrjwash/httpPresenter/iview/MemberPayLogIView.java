/*
 * Adds to BaseIView a callback for pay log entries, with separate argumentless signals for the
 * empty and no-more states.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MemberPayLogBean;

import java.util.List;

public interface MemberPayLogIView extends BaseIView {

    void setEmpty();

    void setNotMore();

    void refreshdata(List<MemberPayLogBean.DataBean> payLogList);
}

/*
 * Adds to BaseIView refreshMineData, which is handed a MemberCenter data bean.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MemberCenter;

public interface MemberCenterView extends BaseIView {
    void refreshMineData(MemberCenter.DataBean mineDataBean);
}

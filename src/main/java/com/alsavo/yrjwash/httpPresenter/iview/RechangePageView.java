/*
 * Adds recharge callbacks to BaseIView: refreshRechargeListData receives the recharge entries,
 * showUserInfo receives a UserInfo from the localdata package, and payFoRechange receives the
 * Rechange order bean to pay.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.Rechange;
import com.alsavo.yrjwash.entity.bean.RechangePage;
import com.alsavo.yrjwash.entity.localdata.UserInfo;

import java.util.List;

public interface RechangePageView extends BaseIView {
    void payFoRechange(Rechange.DataBean orderBean);

    void refreshRechargeListData(List<RechangePage.DataBean.RechargeBean> rechargeBeanList);

    void showUserInfo(UserInfo userInfo);
}

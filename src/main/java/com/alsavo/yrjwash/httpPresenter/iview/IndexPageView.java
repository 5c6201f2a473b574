/*
 * Adds page callbacks to BaseIView. Most refresh callbacks each take one section of IndexPage's
 * DataBean: the advert list, the merchant recharge list, machine state, dis info or cash pledge.
 * refreshIsFree takes a plain boolean flag, and toWeb and updataSchool take bare strings.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.IndexPage;

import java.util.List;

public interface IndexPageView extends BaseIView {
    void toWeb(String url);

    void refreshAdvert(List<IndexPage.DataBean.AdvertBean> advertBeanList);

    void refreshMerchantRecharge(List<IndexPage.DataBean.MerchantRechargeBean> merchantRechargeBeanList);

    void refreshMachineState(IndexPage.DataBean.MachineStateBean machineStateBean);

    void refreshDisInfo(IndexPage.DataBean.DisInfoBean diaInfoBean);

    void refreshIsFree(boolean isFree);

    void refreshCashPledge(IndexPage.DataBean.CashPledgeBean cashPledgeBean);

    void updataSchool(String schoolName);
}

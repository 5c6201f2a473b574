/*
 * Adds cash status callbacks to BaseIView: four display strings, two state switches, handoffs to
 * payment or refund, and agreeWithTheProtocol, which returns a boolean so the caller can query the
 * view.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.CashOrderAdd;

public interface MyCashStatusIView extends BaseIView {
    void refreshMyCashStatusInfo(String cashMoney, String cashTime, String decadence, String totalMoney);

    void setEnterUnClick();

    void setNotCash();

    void goToPay(CashOrderAdd.DataBean orderData);

    void goToCashRefund();

    boolean agreeWithTheProtocol();
}

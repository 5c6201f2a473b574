/*
 * Adds to BaseIView showPayOrderMessage, which is handed one PayOrder data bean.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.PayOrder;

public interface PayOrderView extends BaseIView {
    void showPayOrderMessage(PayOrder.DataBean data);
}

/*
 * Adds to BaseIView one argumentless callback, cashRefundSuccess.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface CashRefundIView extends BaseIView {
    void cashRefundSuccess();
}

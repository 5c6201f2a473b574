/*
 * Adds to BaseIView resetAccountNext, which is handed an account string to move on to the next
 * step.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ResetAccountView extends BaseIView {
    void resetAccountNext(String mAccount);
}

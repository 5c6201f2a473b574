/*
 * Adds BindSuccess and onFail to BaseIView to report a bind outcome.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface BindAccountIView extends BaseIView {
    void BindSuccess();
    void onFail();
}

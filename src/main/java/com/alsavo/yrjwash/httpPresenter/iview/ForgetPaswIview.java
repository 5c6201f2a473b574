/*
 * Adds to BaseIView one argumentless callback, updasuccess.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ForgetPaswIview extends BaseIView {
    void updasuccess();
}

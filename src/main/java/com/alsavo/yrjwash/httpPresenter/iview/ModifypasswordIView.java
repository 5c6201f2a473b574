/*
 * Adds to BaseIView one argumentless callback, modifypasswordSuccess.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ModifypasswordIView extends BaseIView {
    void modifypasswordSuccess();
}

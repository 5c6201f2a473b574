/*
 * Adds to BaseIView one argumentless callback, modifyAccountSuccess.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ModifyAccountIView extends BaseIView {
    void modifyAccountSuccess();
}

/*
 * Adds to BaseIView one argumentless callback, bindMachineSuccess, for a successful bind.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface BindMachineIView extends BaseIView {
    void bindMachineSuccess();
}

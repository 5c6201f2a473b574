/*
 * Adds to BaseIView one argumentless callback, ScanMachineSuccess.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ScanMachineIView extends BaseIView {
    void ScanMachineSuccess();
}

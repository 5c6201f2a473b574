/*
 * Adds to BaseIView one callback that passes two strings, top and bottom, to the screen.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface FaultInfoIView extends BaseIView {
    void updataFaultInfo(String top,String bottom);
}

/*
 * Adds to BaseIView one argumentless finishActivity callback for closing the screen.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface FinishActivityView extends BaseIView{
    void finishActivity();
}

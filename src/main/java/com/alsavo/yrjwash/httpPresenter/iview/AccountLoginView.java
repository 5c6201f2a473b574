/*
 * Adds a toHome navigation callback to BaseIView for the login screen.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface AccountLoginView extends BaseIView {

    void toHome();
}

/*
 * Adds to BaseIView an int countDown callback and argumentless callbacks, one for each verify-code
 * sending state.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface SendVerifyView extends BaseIView {
    void countDown(int num);

    void codeHasBeenSent();

    void notAvailable();

    void recoverState();

    void startedCountDown();
}

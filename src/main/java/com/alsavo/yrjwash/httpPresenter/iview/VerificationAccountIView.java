/*
 * Adds to BaseIView one argumentless callback, verificationSuccess.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface VerificationAccountIView extends BaseIView {
    void verificationSuccess();
}

/*
 * Adds to BaseIView three argumentless routes: updaperfection, toHome and toBindPhone.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ThreeLoginIView extends BaseIView {
    void updaperfection();

    void toHome();

    /**
     * 跳转到绑定手机页面
     */
    void toBindPhone();
}

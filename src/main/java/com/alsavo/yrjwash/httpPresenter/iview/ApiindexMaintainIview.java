/*
 * Adds to BaseIView a toWeb callback that receives a URL to open.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ApiindexMaintainIview extends BaseIView {
    void toWeb(String url);
}

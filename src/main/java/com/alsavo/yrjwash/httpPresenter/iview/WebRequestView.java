/*
 * Adds to BaseIView showInWeb, which takes a title and a URL, and setTitleFromWeb, which takes
 * only a title.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface WebRequestView extends BaseIView {
    void showInWeb(String title, String url);

    void setTitleFromWeb(String title);
}

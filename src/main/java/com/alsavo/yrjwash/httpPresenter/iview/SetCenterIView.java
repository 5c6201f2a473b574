/*
 * Adds to BaseIView callbacks that report either a newer version with its update URL or, through
 * isNewest, no newer version.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface SetCenterIView extends BaseIView {
    void DiscoverNewVersion(String version, String up_url);

    void isNewest();
}

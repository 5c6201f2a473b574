/*
 * Extends BaseIView without adding any members of its own.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ThreeLoginUtilIView extends BaseIView {
}

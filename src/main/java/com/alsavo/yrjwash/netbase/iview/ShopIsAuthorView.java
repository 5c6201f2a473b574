/*
 * A single callback that passes the whole ShopIsAuthorBean to the view.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopIsAuthorBean;

public interface ShopIsAuthorView extends BaseIView {
    void updateIsAuthor(ShopIsAuthorBean authorBean);
}

/*
 * A single callback that passes the whole ShopAuthBean after a new authorization.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopAuthBean;

public interface ShopTBAuthView extends BaseIView {
    //新授权获取淘宝信息
    void updateAuthBean(ShopAuthBean authBean);
}

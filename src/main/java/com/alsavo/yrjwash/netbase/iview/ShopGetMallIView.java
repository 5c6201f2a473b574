/*
 * A single callback that delivers the mall data as a list of ShopGetMallBean.DataBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopGetMallBean;

import java.util.List;

public interface ShopGetMallIView extends BaseIView {
    //商城数据
    void updateMallList(List<ShopGetMallBean.DataBean> list);
}

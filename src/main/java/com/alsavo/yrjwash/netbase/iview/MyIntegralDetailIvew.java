/*
 * Paged-list callbacks. One delivers a batch of integral list entries, and setNotMore tells the
 * view that no further pages should load.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MyIntegralDetailBean;

import java.util.List;

public interface MyIntegralDetailIvew extends BaseIView {

    void setNotMore();

    void uodateIntegraldetail(List<MyIntegralDetailBean.DataBean.IntegralListBean> list);
}

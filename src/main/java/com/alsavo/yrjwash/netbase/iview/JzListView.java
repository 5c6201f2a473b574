/*
 * Declares one callback that passes a list of JzSelectListBean.DataBean entries to the
 * implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.JzSelectListBean;

import java.util.List;

public interface JzListView extends BaseIView {
    void updataJzList(List<JzSelectListBean.DataBean> dataBeanlist);
}

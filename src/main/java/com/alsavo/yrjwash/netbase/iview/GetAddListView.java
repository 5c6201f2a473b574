/*
 * Declares one callback that passes a list of GetAddressBean.DataBean entries to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;

import java.util.List;

public interface GetAddListView extends BaseIView {
    void updateAddList(List<GetAddressBean.DataBean> beans);
}

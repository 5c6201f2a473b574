/*
 * Declares one callback, updateOrderList, which receives a JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface CloudOrderListView extends BaseIView {
    void updateOrderList(JzNetData data);
}

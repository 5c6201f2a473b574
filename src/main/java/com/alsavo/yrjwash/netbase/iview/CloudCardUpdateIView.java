/*
 * Declares one callback, updateData, which takes a JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface CloudCardUpdateIView extends BaseIView {
    void updateData(JzNetData data);
}

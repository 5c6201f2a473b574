/*
 * Declares one callback, updateData, that passes a JzNetData result to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface DeleteAccoutIView extends BaseIView{
    void updateData(JzNetData data);
}

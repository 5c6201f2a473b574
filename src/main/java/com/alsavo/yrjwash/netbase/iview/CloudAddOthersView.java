/*
 * Declares one callback, updateAddOthers, that passes a JzNetData result to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface CloudAddOthersView extends BaseIView{
    void updateAddOthers(JzNetData data);
}

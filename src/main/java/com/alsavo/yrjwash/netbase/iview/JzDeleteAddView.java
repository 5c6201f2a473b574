/*
 * Declares one callback, updateDelete, which receives a JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface JzDeleteAddView extends BaseIView{
    void updateDelete(JzNetData data);
}

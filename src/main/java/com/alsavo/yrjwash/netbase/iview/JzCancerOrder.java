/*
 * Declares one callback, updateCancerOrder, which receives a JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface JzCancerOrder extends BaseIView {
    void updateCancerOrder(JzNetData data);
}

/*
 * Declares one callback, updateCardLoss, which receives a JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface CardLossIView extends BaseIView {
    void updateCardLoss(JzNetData data);
}

/*
 * Splits the outcome in two: updateBind receives a JzNetData result, while updateError receives
 * only a message string.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface BindCloudCardView extends BaseIView{
    void updateBind(JzNetData data);

    void updateError(String msg);
}

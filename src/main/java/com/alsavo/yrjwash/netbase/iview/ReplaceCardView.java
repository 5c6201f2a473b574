/*
 * A single callback that passes the generic JzNetData response for a card replacement.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface ReplaceCardView extends BaseIView {
    //替换卡号
    void replaceCard(JzNetData jzNetData);
}

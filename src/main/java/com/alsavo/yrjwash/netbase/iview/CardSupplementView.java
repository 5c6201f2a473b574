/*
 * Declares one callback that hands the implementer a whole CardSupplementBean rather than a nested
 * part of it.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CardSupplementBean;

public interface CardSupplementView extends BaseIView {
    /**
     * 修改补卡数据
     * @param bean
     */
    void updateCardSupplement(CardSupplementBean bean);
}

/*
 * Declares one callback that passes the DataBean part of a CardOpenDataBean to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CardOpenDataBean;

public interface CreatCardView extends BaseIView {
    /**
     * 刷新数据
     * @param dataBean
     */
    void reFreshCardData(CardOpenDataBean.DataBean dataBean);
}

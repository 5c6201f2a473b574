/*
 * A single callback that passes the generic JzNetData response for a goods record.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface ShopClickRecordView extends BaseIView {
    //商品记录
    void updateRecord(JzNetData jzNetData);
}

/*
 * A single callback that passes the generic JzNetData response for an address update.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface UpdateAddView extends BaseIView {
    void updateAddInfo(JzNetData jzNetData);
}

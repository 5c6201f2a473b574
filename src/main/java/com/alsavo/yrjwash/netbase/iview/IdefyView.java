/*
 * Declares one callback taking a NetData, not the JzNetData used by several sibling interfaces.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.netData.base.NetData;

public interface IdefyView extends BaseIView {
    void updateIdefyData(NetData data);
}

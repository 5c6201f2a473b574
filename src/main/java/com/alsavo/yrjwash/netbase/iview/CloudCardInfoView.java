/*
 * Declares one callback that passes a CloudCardInfo object to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CloudCardInfo;

public interface CloudCardInfoView extends BaseIView {
    void updateCardInfo(CloudCardInfo info);
}

/*
 * A single callback that passes the generic JzNetData response for an unbind request.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface UnbindView extends BaseIView {
    void updateUnbind(JzNetData jzNetData);
}

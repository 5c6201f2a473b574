/*
 * Declares one callback, updateAddressState, that hands an implementer the JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public interface AddJzAddressView extends BaseIView {

    void updateAddressState(JzNetData data);
}

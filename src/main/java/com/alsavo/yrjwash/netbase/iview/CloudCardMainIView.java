/*
 * Declares one callback that passes a whole CloudCardBean to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CloudCardBean;

public interface CloudCardMainIView extends BaseIView{
    void updateCardMainInfo(CloudCardBean bean);
}

/*
 * Declares one callback that receives only the DataBean part of a CreateOrder.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;

public interface GSOrderView extends BaseIView {
    void updateGSdata(CreateOrder.DataBean data);
}

/*
 * Adds error and success callbacks to BaseIView for adding an order and for reading one, carrying
 * AddOrder and ReadAddOrder data beans respectively.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.AddOrder;
import com.alsavo.yrjwash.entity.bean.ReadAddOrder;

public interface OrderView extends BaseIView {
    void addOrderErrer();

    void addOrderSuccess(AddOrder.DataBean data);

    void readOrderErrer();

    void readOrderSuccess(ReadAddOrder.DataBean data);
}

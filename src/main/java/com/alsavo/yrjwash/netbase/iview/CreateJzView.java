/*
 * Declares one callback that receives a whole CreateOrder, not only its DataBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;

public interface CreateJzView extends BaseIView {
    void updateJzOrderInfo(CreateOrder createOrder);
}

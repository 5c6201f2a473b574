/*
 * A single no-argument callback for order data, which carries no payload.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface ShopGetTBOrder extends BaseIView {
    void updateOrderData();
}

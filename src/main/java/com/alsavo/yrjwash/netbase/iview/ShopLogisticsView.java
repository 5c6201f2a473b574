/*
 * A single callback that passes the whole ShopLogisticsBean with logistics information.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopLogisticsBean;

public interface ShopLogisticsView extends BaseIView {
    //物流信息
    void updateLogistics(ShopLogisticsBean logisticsBean);
}

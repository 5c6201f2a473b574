/*
 * Declares one callback that receives a whole LostOrdersBean rather than a nested part of it.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.LostOrdersBean;

/**
 * 订单页面
 */
public interface LostOrderIView extends BaseIView{
    void updateLostOrderData(LostOrdersBean data);
}

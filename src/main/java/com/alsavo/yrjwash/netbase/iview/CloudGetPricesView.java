/*
 * Declares one callback that hands over a list of CloudGetPrices.DataBean entries rather than the
 * whole response.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CloudGetPrices;

import java.util.List;

public interface CloudGetPricesView extends BaseIView{
    void updateGetPrice(List<CloudGetPrices.DataBean> data);
}

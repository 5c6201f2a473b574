/*
 * Declares one callback that receives a GsBean.DataBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.GsBean;

public interface GsView extends BaseIView{
    void updateGSData(GsBean.DataBean gsData);
}

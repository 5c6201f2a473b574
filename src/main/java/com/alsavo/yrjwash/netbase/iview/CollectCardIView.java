/*
 * Declares one callback, refreshDialog, which passes a single CollectCardBean.DataBean.ListBean
 * item rather than a list.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CollectCardBean;

public interface CollectCardIView extends BaseIView{


    void refreshDialog(CollectCardBean.DataBean.ListBean listBean);

}

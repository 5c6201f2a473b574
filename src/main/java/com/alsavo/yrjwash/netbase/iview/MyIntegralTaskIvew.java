/*
 * A single callback that hands the implementing view a MyIntegralTaskBean.DataBean to display.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.MyIntegralTaskBean;

public interface MyIntegralTaskIvew extends BaseIView {

    void upMyIntegralTaskDate(MyIntegralTaskBean.DataBean dataBean);
}

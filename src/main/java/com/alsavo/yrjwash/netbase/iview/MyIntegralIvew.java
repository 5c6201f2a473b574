/*
 * A single callback that hands the implementing view a MyIntegralBean.DataBean to display.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.MyIntegralBean;

public interface MyIntegralIvew extends BaseIView {

    void updateMyintegra(MyIntegralBean.DataBean dataBean);
}

/*
 * A single callback that passes the pay callback data as a WingPayBean.DataBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.WingPayBean;

public interface WindPayView extends BaseIView {
    //支付回调数据
    void WingPayCallbackData(WingPayBean.DataBean data);
}

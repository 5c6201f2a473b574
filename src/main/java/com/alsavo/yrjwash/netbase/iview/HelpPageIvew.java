/*
 * Receives a HasadvBean.DataBean through goHome and also offers a no-argument userActionInof.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.HasadvBean;

public interface HelpPageIvew extends BaseIView{
    /**
     * 执行跳转
     */
    void goHome(HasadvBean.DataBean dataBean);

    void userActionInof();
}

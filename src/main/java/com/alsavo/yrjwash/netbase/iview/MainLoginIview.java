/*
 * Callbacks a login view implements: it receives the login data bean, a countdown value on each
 * tick, a no-argument success signal and a request to reset the countdown.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;

public interface MainLoginIview extends BaseIView {
    /**
     * 更新数据dataBean
     * @param dataBean
     */
    void updateToMainHomeActivity(MainLoginBean.DataBean dataBean);
    //清空倒计时恢复状态
    void recoverState();
    //更新成功
    void updatasuccessfully();
    //倒计时计时
    void countDown(int time);
}

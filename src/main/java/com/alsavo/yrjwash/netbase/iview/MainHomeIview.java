/*
 * Receives a MainHomeBean.DataBean, a whole AppUpdateBean, and a no-argument Backfaultrestartindex
 * call.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MainHomeBean;
import com.alsavo.yrjwash.netbase.bean.AppUpdateBean;

public interface MainHomeIview  extends BaseIView {
    /**
     * 更新区域数据
     */
    void updataMainHome(MainHomeBean.DataBean datalist);
    /**
     * 跳转故障重启页面
     */
    void Backfaultrestartindex();

    /**
     * Receives the whole AppUpdateBean, whereas updataMainHome gets only a nested DataBean.
     */
    void isUpdateApp(AppUpdateBean appUpdateBean);
}

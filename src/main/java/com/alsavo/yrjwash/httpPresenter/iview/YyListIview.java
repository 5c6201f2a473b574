/*
 * Adds to BaseIView updataYyList, which receives each response's DataBean, and closeLoad, which
 * takes no data.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.YyListBean;

public interface YyListIview extends BaseIView {

    void updataYyList(YyListBean.DataBean dataBean);

    void closeLoad();

}

/*
 * Adds to BaseIView updataMemberInfoBean, which receives one MemberInfoBean data bean.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MemberInfoBean;

public interface MemberInfoIView extends BaseIView {
    void updataMemberInfoBean(MemberInfoBean.DataBean memberInfoBean);
}

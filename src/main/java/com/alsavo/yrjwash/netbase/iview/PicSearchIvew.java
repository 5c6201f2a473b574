/*
 * One callback carries search share data. The two like-related callbacks take no arguments and
 * pass nothing back.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.PicSearchBean;

public interface PicSearchIvew extends BaseIView {

    void updaSearchShare(PicSearchBean.DataBean dataBean);
    void updatdgiveLike();
    void updadisLiks();


}

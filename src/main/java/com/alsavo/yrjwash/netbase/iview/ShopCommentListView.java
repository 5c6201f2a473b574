/*
 * A single callback that passes the whole ShopCommentListBean, not an extracted list, to the view.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.ShopCommentListBean;

public interface ShopCommentListView extends BaseIView {
    //获取商品评论列表
    void updateCommentList(ShopCommentListBean commentListBean);
}

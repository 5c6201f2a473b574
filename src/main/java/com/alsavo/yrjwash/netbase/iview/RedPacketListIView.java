/*
 * A single callback that delivers a list of RedPacketListBean list items to the implementing view.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.RedPacketListBean;

import java.util.List;

public interface RedPacketListIView extends BaseIView {
    void updateListData(List<RedPacketListBean.DataBean.ListBean> list);
}

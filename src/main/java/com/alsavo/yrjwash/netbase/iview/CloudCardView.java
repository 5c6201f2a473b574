/*
 * Declares one callback that passes a list of CardListBean.DataBean entries to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CardListBean;

import java.util.List;

public interface CloudCardView extends BaseIView{
    void updateCardList(List<CardListBean.DataBean> list);
}

/*
 * Adds card list callbacks to BaseIView: refreshMyCardList takes the card entries,
 * setTotalLeftDays takes an int day total, and setEmptyUI signals that there are no cards.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MyCardListBean;

import java.util.List;

public interface MyCardListIView extends BaseIView {
    void refreshMyCardList(List<MyCardListBean.DataBean.CardListBean> cardList);

    void setTotalLeftDays(int totalLeftDays);

    void setEmptyUI();
}

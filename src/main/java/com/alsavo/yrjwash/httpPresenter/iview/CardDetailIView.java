/*
 * Adds two data callbacks to BaseIView: refreshCardDetail takes a card's detail data, and goToPay
 * takes the data of a card order.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.CardDetailBean;
import com.alsavo.yrjwash.entity.bean.CardOrderAddBean;

public interface CardDetailIView extends BaseIView {
    void refreshCardDetail(CardDetailBean.DataBean.CardDataBean cardData);

    void goToPay(CardOrderAddBean.DataBean orderData);
}

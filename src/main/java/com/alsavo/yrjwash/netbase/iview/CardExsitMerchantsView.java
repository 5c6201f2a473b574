/*
 * Declares one callback, updateExsit, which hands the implementer a whole CardExsitMerchantBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CardExsitMerchantBean;

public interface CardExsitMerchantsView extends BaseIView {
    void updateExsit(CardExsitMerchantBean bean);
}

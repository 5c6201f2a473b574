/*
 * A single callback that passes the whole MerchantBean, not just its data part, to the
 * implementing view.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.MerchantBean;

public interface MerchantView extends BaseIView {

    //商家列表数据回调
    void updateMerchantList(MerchantBean merchantBean);
}

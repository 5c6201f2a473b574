/*
 * Callbacks for wash selection data and for a month range, which arrives as separate start and end
 * strings.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.SelectWashBean;

public interface SelectWashIview extends BaseIView {

    void updataSelectWash(SelectWashBean.DataBean bean);
    void upDatamonthStart(String monthStart,String  monthEnd);
}

/*
 * Declares one callback that receives a whole IsOpenJZBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.IsOpenJZBean;

public interface IsOpenJzView extends BaseIView {
    void updateOpen(IsOpenJZBean bean);
}

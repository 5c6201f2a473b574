/*
 * A single callback that hands the implementing view a MainMyMsgBean.DataBean so it can refresh
 * its content.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.MainMyMsgBean;

public interface MainMyMsgIView extends BaseIView {
    /**
     * 刷新数据
     * @param messageList
     */
    void updateRefreshUI(MainMyMsgBean.DataBean messageList);
}

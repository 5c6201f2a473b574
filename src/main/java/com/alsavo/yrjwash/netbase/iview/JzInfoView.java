/*
 * Declares one callback that receives a JzMsgBean.DataBean record.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.JzMsgBean;

public interface JzInfoView extends BaseIView{
    void updatePersonInfo(JzMsgBean.DataBean data);
}

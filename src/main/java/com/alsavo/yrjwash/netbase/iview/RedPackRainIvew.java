/*
 * Three callbacks, each delivering the DataBean of a different response: rain finish, rain start
 * and the event rain list, so one view handles all three.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.RainFinishBean;
import com.alsavo.yrjwash.entity.bean.RainStartBean;
import com.alsavo.yrjwash.entity.bean.RedPackRainBean;

public interface RedPackRainIvew extends BaseIView {

    void updateRainFinish(RainFinishBean.DataBean data);
    void updateRainStart(RainStartBean.DataBean data);
    void updateEvent_rainlist(RedPackRainBean.DataBean data);
}

/*
 * Lets an implementer receive a list of Eventsbean.DataBean.ListBean items through updaEvents, its
 * only method beyond BaseIView.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.Eventsbean;

import java.util.List;

public interface ActivityListIview extends BaseIView{
    /**
     * 更新列表数据
     * @param list
     */
    void updaEvents(List<Eventsbean.DataBean.ListBean> list);


}

/*
 * Fetches the event list for a member and passes it to the view. events posts the member id,
 * stored token and a fixed source value through the one model, with this presenter as callback,
 * and onSuccess reads the list from that model rather than from its data argument.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.Eventsbean;
import com.alsavo.yrjwash.netbase.iview.ActivityListIview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动列表
 */
public class ActivityListPresenter extends NetPresenter<ActivityListIview> {

    private NetModel<Eventsbean> EventsbeanModel;

    public ActivityListPresenter(ActivityListIview activityListIview) {
        super(activityListIview);
        EventsbeanModel = new NetModel<>("https://www.laundry-service.example/index.php/Api/EventShare/events");

    }

    @Override
    protected void onSuccess(String requestUrl, ActivityListIview mView, NetData data) {
        // The chain has no null checks, so an absent level in the parsed response throws
        // NullPointerException here.
        List<Eventsbean.DataBean.ListBean> ListBean = EventsbeanModel.getData().getData().getList();

        mView.updaEvents(ListBean);

    }

    public void events(String m_id) {

        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        EventsbeanModel.postData(Eventsbean.class, map, this);
    }
}

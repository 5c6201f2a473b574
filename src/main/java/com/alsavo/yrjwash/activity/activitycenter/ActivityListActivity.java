/*
 * Shows the events list: create wires the adapter to mEventList and asks the presenter for events
 * with the stored user id, and the presenter hands the answer to updaEvents. A tap uses the row
 * position directly as an index into mEventList, so the list and the adapter have to stay in step.
 */
package com.alsavo.yrjwash.activity.activitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.ActivityListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.Eventsbean;
import com.alsavo.yrjwash.netbase.iview.ActivityListIview;
import com.alsavo.yrjwash.netbase.netpresenter.ActivityListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心: the events of the user's school (EventShare/events), each shown as its picture with a
 * not-started / running / ended badge. A tapped event opens its detail (HdParticularsActivity, "events_id").
 */
public class ActivityListActivity extends BaseActivity implements ActivityListIview {

    RecyclerView activityRecyclerView;
    ImageView noDataImageView;

    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private List<Eventsbean.DataBean.ListBean> mEventList = new ArrayList<>();
    private ActivityListAdapter mActivityListAdapter;
    private ActivityListPresenter mActivityListPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_activity_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("活动中心");
        activityRecyclerView = (RecyclerView) findViewById(R.id.activity_recycler_view);
        noDataImageView = (ImageView) findViewById(R.id.activity_no_data_iv);
        mActivityListAdapter = new ActivityListAdapter(mEventList, this);
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityRecyclerView.setAdapter(mActivityListAdapter);
        mActivityListAdapter.setOnItemClick(new BaseAdapter.OnItemClick() {
            @Override
            public void itemClick(View view, int position) {
                startActivity(new Intent(ActivityListActivity.this, HdParticularsActivity.class)
                        .putExtra("events_id", mEventList.get(position).getEvents_id()));
            }
        });
        mActivityListPresenter = new ActivityListPresenter(this);
        // The loading view goes up before the request; taking it down is left to the answer's
        // path.
        showLoading();
        mActivityListPresenter.events(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void updaEvents(List<Eventsbean.DataBean.ListBean> list) {
        // A null answer just empties the list.
        mEventList.clear();
        if (list != null) {
            mEventList.addAll(list);
        }
        mActivityListAdapter.notifyDataSetChanged();
        // An empty result, for instance a null list or zero events, shows the no-data picture; one
        // event or more hides it.
        noDataImageView.setVisibility(mEventList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}

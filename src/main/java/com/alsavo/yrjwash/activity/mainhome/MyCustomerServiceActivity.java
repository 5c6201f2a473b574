/*
 * Customer-service hub: on create it asks FaultListPresenter for the fault list with an empty
 * argument, and updataFaultList refills faultList, which is the list the adapter was built on.
 * Tapping an item opens FaultInfoActivity with that item's f_a_id. Repair progress and contact us
 * take two steps: the click asks a presenter for a URL, and its callback (toWeb or upDateRobot)
 * opens the web page. Feedback and fault feedback open their activities directly.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.WebURLActivity;
import com.alsavo.yrjwash.activity.setting.FaultInfoActivity;
import com.alsavo.yrjwash.activity.setting.FeedbackActivity;
import com.alsavo.yrjwash.activity.setting.NetTroubleSubmitActivity;
import com.alsavo.yrjwash.adapter.FaultAnalyzeAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.FaultListBean;
import com.alsavo.yrjwash.httpPresenter.FaultListPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ApiindexMaintainIview;
import com.alsavo.yrjwash.httpPresenter.iview.FaultListIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.netpresenter.ApiindexMaintainPresenter;
import com.alsavo.yrjwash.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客服
 */
public class MyCustomerServiceActivity extends BaseActivity implements FaultListIView, ApiindexMaintainIview, BaseAdapter.OnItemClick {

    @BindView(R.id.repairProgress)
    TextView repairProgress;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.faultFeedback)
    TextView faultFeedback;
    @BindView(R.id.llContactUs)
    LinearLayout llContactUs;
    @BindView(R.id.recyclerViewHelpList)
    RecyclerView recyclerViewHelpList;
    private FaultAnalyzeAdapter mFaultAnalyzeAdapter;
    private FaultListPresenter mFaultListPresenter;
    /**
     * The adapter holds this same list, so it must be changed in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<FaultListBean.DataBean.ListBean> faultList = new ArrayList<>();
    private ApiindexMaintainPresenter apiindexMaintainPresenter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_customer_service;
    }


    @Override
    protected void create(Bundle savedInstanceState) {

        addTitleName("我的客服");
        mFaultListPresenter = new FaultListPresenter(this);
        apiindexMaintainPresenter = new ApiindexMaintainPresenter(this);
        mFaultListPresenter.fetchFault("");

        mFaultAnalyzeAdapter = new FaultAnalyzeAdapter(faultList);
        mFaultAnalyzeAdapter.setOnItemClick(this);
        recyclerViewHelpList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewHelpList.setAdapter(mFaultAnalyzeAdapter);
        recyclerViewHelpList.setOnScrollListener(null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.repairProgress, R.id.feedback, R.id.faultFeedback, R.id.llContactUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repairProgress:
                // The URL comes back through toWeb.
                apiindexMaintainPresenter.getRepairUrl(UserSp.getInstance().getKEY_USER_ID());

                break;

            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            case R.id.faultFeedback:
                startActivity(new Intent(this, NetTroubleSubmitActivity.class));
                break;

            case R.id.llContactUs:
                // The URL and title come back through upDateRobot.
                mFaultListPresenter.getRobot();

                break;
        }
    }

    @Override
    public void updataFaultList(List<FaultListBean.DataBean.ListBean> listBeen) {
        // Clear-then-add keeps the adapter's list reference; an empty result empties the list.
        faultList.clear();
        faultList.addAll(listBeen);
        mFaultAnalyzeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmpty() {

    }

    @Override
    public void upDateRobot(String url, String title) {
        startActivity(new Intent(this, AllH5Activity.class)
                .putExtra("titleFun", "联系我们")
                .putExtra("title", title)
                .putExtra("url", url + TextUtil.M_idBase64code()));
    }

    @Override
    public void itemClick(View v, int position) {
        // Uses the adapter position as an index into faultList, so the two must keep the same
        // order.
        String f_a_id = faultList.get(position).getF_a_id();
        Intent intent = new Intent(this, FaultInfoActivity.class);
        intent.putExtra("f_a_id", f_a_id);
        startActivity(intent);
    }

    @Override
    public void toWeb(String url) {
        //跳转到维修进度
        Intent intentWebURL = new Intent(this, WebURLActivity.class);
        intentWebURL.putExtra("title", "维修进度");
        intentWebURL.putExtra("url", url);
        startActivity(intentWebURL);
    }
}

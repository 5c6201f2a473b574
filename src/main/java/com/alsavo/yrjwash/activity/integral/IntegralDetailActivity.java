/*
 * Lists the user's points records in a pull-to-refresh list backed by IntegralCenterPresenter.
 * create triggers an automatic refresh, and pull-down and pull-up call the presenter's refreshData
 * and loadMore with the stored user id. The presenter answers through refreshdata, setNotMore and
 * endEvent. Each delivered list replaces the contents of mIntegral_list in place, the list the
 * adapter reads.
 */
package com.alsavo.yrjwash.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.IntegralCenterAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.IntegralCenterBean;
import com.alsavo.yrjwash.httpPresenter.IntegralCenterPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.IntegralCenterIView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity implements OnRefreshLoadmoreListener,
        IntegralCenterIView {

    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    @BindView(R.id.no_dateimg)
    ImageView noDateimg;
    /**
     * The adapter holds this list by reference, so it is updated with clear and addAll and never
     * reassigned.
     */
    List<IntegralCenterBean.DataBean.IntegralListBean> mIntegral_list = new ArrayList<>();
    private IntegralCenterAdapter mIntegralCenterAdapter;
    private IntegralCenterPresenter mIntegralCenterPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void prepare() {
        super.prepare();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("积分明细");
        // Built before autoRefresh below, because the refresh callback onRefresh uses it.
        mIntegralCenterPresenter = new IntegralCenterPresenter(this);
        SmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        SmartRefreshLayout.setHeaderHeight(50.0f);
        SmartRefreshLayout.setFooterHeight(50.0F);
        // Starts a pull-down refresh, which leads to onRefresh, so the first request goes through
        // the presenter's refreshData rather than a direct call here.
        SmartRefreshLayout.autoRefresh();
        mIntegralCenterAdapter = new IntegralCenterAdapter(mIntegral_list);
        RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.setAdapter(mIntegralCenterAdapter);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mIntegralCenterPresenter.loadMore(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mIntegralCenterPresenter.refreshData(UserSp.getInstance().getKEY_USER_ID());

    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Ends whichever indicator is running, since the flag is not inspected here.
        SmartRefreshLayout.finishRefresh();
        SmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void refreshdata(List<IntegralCenterBean.DataBean.IntegralListBean> integral_list) {
        // Turns pull-up back on in case an earlier setNotMore turned it off.
        SmartRefreshLayout.setEnableLoadmore(true);
        // Replaces the shown records with the delivered list; what that list covers is decided by
        // the presenter.
        mIntegral_list.clear();
        mIntegral_list.addAll(integral_list);
        mIntegralCenterAdapter.notifyDataSetChanged();

        // Shows the empty-state image when the delivered list has no items.
        if (integral_list.size() < 1 || integral_list == null) {
            noDateimg.setVisibility(
                    View.VISIBLE);
        }
    }

    @Override
    public void setEmpty() {
    }

    @Override
    public void setNotMore() {
        // Stops further pull-up requests after the presenter reports the last page; the next
        // refreshdata turns pull-up on again.
        SmartRefreshLayout.setEnableLoadmore(false);
    }
}

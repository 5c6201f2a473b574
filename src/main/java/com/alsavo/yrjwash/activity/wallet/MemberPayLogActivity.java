/*
 * Shows the member's transaction list with pull-to-refresh and load-more, fetched by the user id
 * in UserSp. MemberPayLogPresenter does the requests and calls back refreshdata, setEmpty,
 * setNotMore and endEvent. The activity's list object is shared with the adapter, so results are
 * copied into it in place rather than replacing it.
 */
package com.alsavo.yrjwash.activity.wallet;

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
import com.alsavo.yrjwash.adapter.MemberPayLogAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MemberPayLogBean;
import com.alsavo.yrjwash.httpPresenter.MemberPayLogPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberPayLogIView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

public class MemberPayLogActivity extends BaseActivity implements OnRefreshLoadmoreListener,MemberPayLogIView {

    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.no_dateimg)
    ImageView noDateimg;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;

    private String mBalance;
    List<MemberPayLogBean.DataBean> dataBeen = new ArrayList<>();
    private MemberPayLogAdapter mMemberPayLogAdapter;
    private MemberPayLogPresenter mMemberPayLogPresenter;


    @Override
    protected void prepare() {
        super.prepare();
        mBalance = getIntent().getStringExtra("Balance");
        mMemberPayLogPresenter = new MemberPayLogPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_member_pay_log;
    }

    @Override
     protected void create(Bundle savedInstanceState){
        addTitleName("交易明细");
        SmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Load-more stays possible even when the rows do not fill the screen. Without this, a
        // short first page could never request the next one.
        SmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        SmartRefreshLayout.setHeaderHeight(50);
        SmartRefreshLayout.setFooterHeight(50);
        // The first fetch starts before the adapter is attached, and refreshdata relies on
        // mMemberPayLogAdapter being set.
        showLoading();
        mMemberPayLogPresenter.refreshData(UserSp.getInstance().getKEY_USER_ID());
        mMemberPayLogAdapter = new MemberPayLogAdapter(dataBeen);
        RecyclerView.setAdapter(mMemberPayLogAdapter);
        RecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * The list is cleared and refilled rather than reassigned, because the adapter holds this same
     * list object. Load-more is re-enabled on every refresh. An empty result shows noDateimg, and
     * this class never hides it again.
     */
    @Override
    public void refreshdata(List<MemberPayLogBean.DataBean> dataBeen) {
        SmartRefreshLayout.setEnableLoadmore(true);
        this.dataBeen.clear();
        this.dataBeen.addAll(dataBeen);
        mMemberPayLogAdapter.notifyDataSetChanged();
        if (dataBeen.size() < 1 || dataBeen == null) {
            noDateimg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the load-more and refresh indicators are stopped, since either request may have been
     * the one that ended.
     */
    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        SmartRefreshLayout.finishLoadmore();
        SmartRefreshLayout.finishRefresh();

    }

    @Override
    public void setEmpty() {
        noDateimg.setVisibility(View.VISIBLE);

    }

    /**
     * This turns load-more off until onRefresh or refreshdata turns it back on.
     */
    @Override
    public void setNotMore() {
        SmartRefreshLayout.setEnableLoadmore(false);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mMemberPayLogPresenter.loadMore(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mMemberPayLogPresenter.refreshData(UserSp.getInstance().getKEY_USER_ID());
        SmartRefreshLayout.setEnableLoadmore(true);
    }
}

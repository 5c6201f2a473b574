/*
 * Shows the member's monthly cards and the total number of days left, using pull-to-refresh.
 * MyCardListPresenter fetches by the user id in UserSp and answers through refreshMyCardList,
 * setTotalLeftDays, setEmptyUI and endEvent. A new intent delivered to an existing instance starts
 * an automatic refresh. The buy text opens DiscountCardListActivity.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.WalletMyCardListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MyCardListBean;
import com.alsavo.yrjwash.httpPresenter.MyCardListPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MyCardListIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.EnlargeReduceListener;

import java.util.ArrayList;
import java.util.List;

public class MyCardListActivity extends BaseActivity implements MyCardListIView,OnRefreshListener {


    @BindView(R.id.total_left_days_tv)
    TextView totalLeftDaysTv;
    @BindView(R.id.RecyclerViewMycard)
    RecyclerView RecyclerViewMycard;
    @BindView(R.id.tv_buy_card)
    TextView tvBuyCard;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    @BindView(R.id.EmptyImageView)
    ImageView EmptyImageView;
    @BindView(R.id.texthint)
    TextView textTint;

    private MyCardListPresenter mMyCardListPresenter;
    private WalletMyCardListAdapter mMyCardListAdapter;
    /**
     * This list is shared with WalletMyCardListAdapter, so every update clears and refills it in
     * place.
     */
    List<MyCardListBean.DataBean.CardListBean> card_list = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_card_list;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void create(Bundle savedInstanceState){
        addBack();
        addTitleName("我的月卡");
        SmartRefreshLayout.setOnRefreshListener(this);
        mMyCardListPresenter = new MyCardListPresenter(this);
        showLoading();
        // The fetch starts before the adapter is created, and the callbacks rely on
        // mMyCardListAdapter being set.
        mMyCardListPresenter.fetchMyCardList(UserSp.getInstance().getKEY_USER_ID());
        mMyCardListAdapter = new WalletMyCardListAdapter(card_list,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerViewMycard.setAdapter(mMyCardListAdapter);
        RecyclerViewMycard.setLayoutManager(layoutManager);
        tvBuyCard.setOnTouchListener(new EnlargeReduceListener());

    }

    @Override
    public void setEmptyUI() {
        EmptyImageView.setVisibility(View.VISIBLE);
        textTint.setVisibility(View.VISIBLE);
        card_list.clear();
        mMyCardListAdapter.notifyDataSetChanged();

    }

    @Override
    public void setTotalLeftDays(int total_left_days) {
        // Prefixing "" turns the int into text. A bare int passed to setText would be read as a
        // string resource id.
        totalLeftDaysTv.setText(""+total_left_days);

    }


    @Override
    public void refreshMyCardList(List<MyCardListBean.DataBean.CardListBean> card_list) {
        EmptyImageView.setVisibility(View.GONE);
        textTint.setVisibility(View.GONE);
        this.card_list.clear();
        this.card_list.addAll(card_list);
        mMyCardListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_buy_card)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_card:
                startActivity(new Intent(this, DiscountCardListActivity.class));
                break;
        }
    }


    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        SmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mMyCardListPresenter.fetchMyCardList(UserSp.getInstance().getKEY_USER_ID());
    }
}

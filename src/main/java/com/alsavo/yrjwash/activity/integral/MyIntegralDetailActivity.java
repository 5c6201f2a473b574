/*
 * Lists the user's points history, with two tabs for income and expense, pull-to-refresh and paged
 * loading. The type field holds the chosen tab and goes into every presenter call, so after a tab
 * switch all later refreshes and loads use the new kind. Results come back through
 * uodateIntegraldetail, which refills the list the adapter reads. setNotMore turns load-more off,
 * and endEvent stops both the refresh and the load-more animation.
 */
package com.alsavo.yrjwash.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.MyIntegralDetailAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MyIntegralDetailBean;
import com.alsavo.yrjwash.netbase.MyIntegralDetailPresenter;
import com.alsavo.yrjwash.netbase.iview.MyIntegralDetailIvew;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：积分明细
 */
public class MyIntegralDetailActivity extends BaseActivity implements MyIntegralDetailIvew, OnRefreshLoadmoreListener {
    @BindView(R.id.tvIncomeText)
    TextView tvIncomeText;
    @BindView(R.id.tvIncomeLine)
    TextView tvIncomeLine;
    @BindView(R.id.llIncome)
    LinearLayout llIncome;
    @BindView(R.id.tvPayText)
    TextView tvPayText;
    @BindView(R.id.tvPayLine)
    TextView tvPayLine;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.imageView33)
    ImageView imageView33;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * "1" selects income and "2" expense; the tabs set it, and every request reads it.
     */
    private String type = "1";
    /**
     * The adapter holds this same list object, so updates change it in place; putting a new list
     * in this field would leave the adapter showing the old one.
     */
    private List<MyIntegralDetailBean.DataBean.IntegralListBean> listBeen=new ArrayList<>();
    private MyIntegralDetailAdapter mMyIntegralDetailAdapter;
    private MyIntegralDetailPresenter myIntegralDetailPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_integral_detail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        addTitleName("积分明细");
        // This activity handles both pull-to-refresh and load-more through one listener.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        mMyIntegralDetailAdapter = new MyIntegralDetailAdapter(this, listBeen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mMyIntegralDetailAdapter);
        myIntegralDetailPresenter=new MyIntegralDetailPresenter(this);
        showLoading();
        // The first request is for income, because type starts as "1".
        myIntegralDetailPresenter.refreshData(type);
    }


    @OnClick({R.id.llIncome, R.id.llPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llIncome:
                type = "1";
                showLoading();
                // The arguments are, in order: income text color, income underline color, pay text
                // color, pay underline color. The selected tab gets color_050505 text and a
                // color_48a0ff underline; the other tab gets color_545454 text and a white
                // underline.
                changeTextColor(getResources().getColor(R.color.color_050505), getResources().getColor(R.color.color_48a0ff), getResources().getColor(R.color.color_545454), 0xFFFFFFFF);
                myIntegralDetailPresenter.refreshData(type);
                break;
            case R.id.llPay:
                type = "2";
                showLoading();
                changeTextColor(getResources().getColor(R.color.color_545454), 0xFFFFFFFF, getResources().getColor(R.color.color_050505), getResources().getColor(R.color.color_48a0ff));
                myIntegralDetailPresenter.refreshData(type);
                break;
        }
    }

    //切换类型
    public void changeTextColor(int itColor, int ilColor, int ptColor, int plColor) {
        tvIncomeText.setTextColor(itColor);
        tvIncomeLine.setBackgroundColor(ilColor);
        tvPayText.setTextColor(ptColor);
        tvPayLine.setBackgroundColor(plColor);
    }

    @Override
    public void uodateIntegraldetail(List<MyIntegralDetailBean.DataBean.IntegralListBean> listBeen) {
        // Whatever list the presenter delivers replaces the shown rows entirely. The parameter has
        // the same name as the field, so this. is needed to reach the field.
        this.listBeen.clear();
        this.listBeen.addAll(listBeen);
        // An empty result shows a placeholder image picked by the current type; a type other than
        // "1" or "2" keeps whatever image was there before.
        if (listBeen.size()<1){
            imageView33.setVisibility(View.VISIBLE);
            switch (type){
                case "1":
                    imageView33.setImageResource(R.drawable.ic_integral_income_bg);
                    break;
                case "2":
                    imageView33.setImageResource(R.drawable.ic_integral_expend_bg);
                    break;
            }

        }else {
            imageView33.setVisibility(View.GONE);
        }
        mMyIntegralDetailAdapter.notifyDataSetChanged();
        // Load-more is turned back on with every update, so a setNotMore only holds if it comes
        // after this callback.
        smartRefreshLayout.setEnableLoadmore(true);

    }


    @Override
    public void setNotMore() {
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Loads the next page of the current tab's type.
        myIntegralDetailPresenter.loadMore(type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        myIntegralDetailPresenter.refreshData(type);
    }


    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Both animations are stopped whichever one was running, after the base class has handled
        // the event.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}

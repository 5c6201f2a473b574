/*
 * Shows the member's coupons in a pull-to-refresh list fed by MemberCouponPresenter. prepare reads
 * the intent extras and builds the presenter, and create asks for the first page. The presenter
 * answers through refreshMemberCouponData, setEmptyCoupon, setNotMoreCoupon and endEvent, which
 * update the list and stop the refresh and load-more spinners. When started with
 * isCheckCouponToFinish true, tapping a coupon returns its m_c_id with RESULT_OK and closes the
 * screen. The view fields are assigned by CouponListActivity_ViewBinding through ButterKnife.bind.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.integral.InvalidTicketActivity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.adapter.CouponAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MemberCoupon;
import com.alsavo.yrjwash.httpPresenter.MemberCouponPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCouponView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

/**
 * 优惠券列表界面
 */

public class CouponListActivity extends BaseActivity implements MemberCouponView, OnRefreshLoadmoreListener, CouponAdapter.OnItemClick {

    RecyclerView couponRecyclerView;
    SmartRefreshLayout smartRefresh;
    TextView titleFunTv;
    TextView invalidsTv;
    ImageView emptyCouponImageView;
    private MemberCouponPresenter mMemberCouponPresenter;
    private CouponAdapter mCouponAdapter;
    /**
     * Backing list for the adapter; refreshMemberCouponData empties and refills it, and itemClick
     * reads a coupon's id from it by position.
     */
    List<MemberCoupon.DataBean.ListBean> mMemberCouponData = new ArrayList<>();
    String m_r_id;
    String merchant_id;
    String expire="";
    /**
     * Stays -1 until the presenter passes a non-empty total; it is then handed to each new
     * CouponAdapter.
     */
    int Total=-1;
    /**
     * Read from the intent; when false, no item click listener is registered, so tapping a coupon
     * selects nothing.
     */
    boolean isCheckCouponToFinish = false;
    boolean isTotal = true;

    /**
     * 查看是否返回选中优惠券
     */
    @Override
    protected void prepare() {
        // The same m_r_id, merchant_id and expire values go into every first-page and load-more
        // request.
        m_r_id = getIntent().getStringExtra("m_r_id");
        isCheckCouponToFinish = getIntent().getBooleanExtra("isCheckCouponToFinish", false);
        mMemberCouponPresenter = new MemberCouponPresenter(CouponListActivity.this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("");
        titleFunTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_used_regulation_img, 0, 0, 0);

        smartRefresh.setOnRefreshLoadmoreListener(this);
        showLoading();
        // The first-page request starts as soon as the screen is created, with the loading
        // indicator already showing.
        mMemberCouponPresenter.getFirstPageCoupon(UserSp.getInstance().getKEY_USER_ID(), m_r_id, merchant_id,expire);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Both finish calls are made because the event may end either a pull-to-refresh or a
        // load-more, and only one of them is active.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void setEmptyCoupon() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
        // The empty state shows the placeholder image together with the invalids_tv link to the
        // invalid-coupon screen.
        emptyCouponImageView.setVisibility(View.VISIBLE);
        invalidsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotMoreCoupon() {
        // Load-more stays off after the last page until onRefresh turns it back on.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();

    }

    @Override
    public void refreshMemberCouponData(final List<MemberCoupon.DataBean.ListBean> memberCouponData, final String total) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
        // The total is parsed only when non-empty, so an empty total keeps the previous value. For
        // example, "12" sets Total to 12.
        if (!Utils.isEmpty(total)){
            Total = Integer.parseInt(total);
        }

        emptyCouponImageView.setVisibility(View.GONE);
        invalidsTv.setVisibility(View.GONE);
        // The incoming list replaces every current item rather than being appended, so the rows
        // shown are exactly what the presenter passes.
        mMemberCouponData.clear();
        mMemberCouponData.addAll(memberCouponData);
        // A new adapter, layout manager and animation wrapper are built on every call, so the list
        // restarts from its first row each time.
        mCouponAdapter = new CouponAdapter(mMemberCouponData,"",Total);
        if (isCheckCouponToFinish) {
            mCouponAdapter.setOnItemClick(this);
        }
        // A grid with span count 1 lays the coupons out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CouponListActivity.this, 1);
        couponRecyclerView.setLayoutManager(gridLayoutManager);
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(mCouponAdapter);
        scaleInAnimationAdapter.setDuration(500); //动画时长 500毫秒
        scaleInAnimationAdapter.setFirstOnly(false); //每次显示都执行动画
        couponRecyclerView.setAdapter(scaleInAnimationAdapter);
        // Taps on the adapter's recycle entry open InvalidTicketActivity, the same screen the
        // invalids_tv link opens.
        mCouponAdapter.RecycleItemListener(onRecycleItemListener);
    }

    CouponAdapter.OnRecycleItemListener onRecycleItemListener = new CouponAdapter.OnRecycleItemListener() {
        @Override
        public void OnRecycleItemClick() {
            startActivity(new Intent(CouponListActivity.this, InvalidTicketActivity.class));
        }
    };

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mMemberCouponPresenter.getMoreCoupon(UserSp.getInstance().getKEY_USER_ID(), m_r_id, merchant_id,expire);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more must be turned back on here because setNotMoreCoupon turns it off after the
        // last page.
        smartRefresh.setEnableLoadmore(true);
        mMemberCouponPresenter.getFirstPageCoupon(UserSp.getInstance().getKEY_USER_ID(), m_r_id, merchant_id,expire);
    }

    @Override
    public void itemClick(View v, final int position) {
        // The position matches mMemberCouponData because the adapter was built directly over this
        // list.
        String m_c_id = mMemberCouponData.get(position).getM_c_id();
        Intent intent = new Intent();
        intent.putExtra("m_c_id", m_c_id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * ButterKnife routes both invalids_tv and title_fun_tv taps here; any other view id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invalids_tv:
                startActivity(new Intent(CouponListActivity.this, InvalidTicketActivity.class));
                break;
            case R.id.title_fun_tv:
                Intent intent = new Intent(CouponListActivity.this, WebActivity.class);
                // WebActivity chooses what to show from the showWhat extra, which is "couponUsed"
                // here.
                intent.putExtra("showWhat", "couponUsed");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

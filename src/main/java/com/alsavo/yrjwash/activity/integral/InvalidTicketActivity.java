/*
 * Shows a coupon list through MemberCouponPresenter, and every query here passes the stored user
 * id, two empty strings and "1". create requests the first page, pull-down requests it again and
 * pull-up requests more. The presenter calls back with refreshMemberCouponData, setEmptyCoupon,
 * setNotMoreCoupon or endEvent, and each of these ends the refresh indicators.
 * refreshMemberCouponData replaces the contents of the list the adapter reads. The title button
 * opens WebActivity with "couponUsed".
 */
package com.alsavo.yrjwash.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.adapter.CouponAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MemberCoupon;
import com.alsavo.yrjwash.httpPresenter.MemberCouponPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCouponView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

public class InvalidTicketActivity extends BaseActivity implements MemberCouponView, OnRefreshLoadmoreListener {

    @BindView(R.id.title_back_tv)
    TextView titleBackTv;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.emptyCouponImageView)
    ImageView emptyCouponImageView;
    @BindView(R.id.couponRecyclerView)
    RecyclerView couponRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.invalids_tv)
    TextView invalidsTv;

    private CouponAdapter mCouponAdapter;
    /**
     * The adapter holds this list by reference, so updates go through clear and addAll.
     */
    List<MemberCoupon.DataBean.ListBean> mMemberCouponData = new ArrayList<>();
    private MemberCouponPresenter mMemberCouponPresenter;

    @Override
    protected void prepare() {
        // The presenter is created here because create uses it for the first request.
        mMemberCouponPresenter = new MemberCouponPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("");
        // Places an icon at the left of the title button.
        titleFunTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_used_regulation_img, 0, 0, 0);
        // Hides the invalids_tv view on this screen.
        invalidsTv.setVisibility(View.GONE);
        smartRefresh.setOnRefreshLoadmoreListener(this);
        showLoading();
        // Takes the user id, two empty strings and "1"; onRefresh and onLoadmore repeat the same
        // values, so changing the query means changing all three calls.
        mMemberCouponPresenter.getFirstPageCoupon(UserSp.getInstance().getKEY_USER_ID(), "", "", "1");
        // A grid with one column, so coupons are laid out as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mCouponAdapter = new CouponAdapter(mMemberCouponData, "1", -1);
        couponRecyclerView.setLayoutManager(gridLayoutManager);
        couponRecyclerView.setAdapter(mCouponAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated fields and the click handler after super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mMemberCouponPresenter.getMoreCoupon(UserSp.getInstance().getKEY_USER_ID(), "", "", "1");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down turns pull-up back on, undoing setNotMoreCoupon, before asking for the first
        // page again.
        smartRefresh.setEnableLoadmore(true);
        mMemberCouponPresenter.getFirstPageCoupon(UserSp.getInstance().getKEY_USER_ID(), "", "", "1");
    }


    @Override
    public void refreshMemberCouponData(List<MemberCoupon.DataBean.ListBean> memberCouponData, String total) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
        // Hides the empty image because a list has arrived; in this class only setEmptyCoupon
        // shows it.
        emptyCouponImageView.setVisibility(View.GONE);
        mMemberCouponData.clear();
        // Replaces the displayed coupons with the delivered list; whether it holds one page or
        // every loaded page is up to the presenter.
        mMemberCouponData.addAll(memberCouponData);
        mCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyCoupon() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
        // Shows the empty image but leaves the previous entries in the adapter.
        emptyCouponImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotMoreCoupon() {
        // Turns pull-up off until the next pull-down turns it back on.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @OnClick(R.id.title_fun_tv)
    public void onViewClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("showWhat", "couponUsed");
        startActivity(intent);
    }
}

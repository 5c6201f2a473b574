/*
 * Shows the member's coupons in a single-column list. The data is fetched through
 * MemberCouponPresenter, which answers through the MemberCouponView callbacks implemented here.
 * create() starts the first-page query. Pull to refresh re-enables load-more and asks for the
 * first page again, while load-more asks for more. refreshMemberCouponData replaces the shared
 * coupon list, then either notifies the current adapter or, when the reported total changes,
 * builds a new one. setEmptyCoupon and setNotMoreCoupon close the indicators and then show the
 * empty state or turn off load-more. Clicks on the title open the usage-rules web page or the
 * invalid-ticket screen.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.integral.InvalidTicketActivity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.adapter.CouponAdapter;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.entity.bean.MemberCoupon;
import com.alsavo.yrjwash.httpPresenter.MemberCouponPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCouponView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class CouponFragment extends BaseFragment implements MemberCouponView, OnRefreshLoadmoreListener, CouponAdapter.OnItemClick {
    @BindView(R.id.couponRecyclerView)
    RecyclerView couponRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.invalids_tv)
    TextView invalidsTv;
    @BindView(R.id.title_back_tv)
    TextView title_back_tv;
    @BindView(R.id.emptyCouponImageView)
    ImageView emptyCouponImageView;

    private CouponAdapter mCouponAdapter;
    private MemberCouponPresenter mMemberCouponPresenter;
    /**
     * CouponAdapter receives this list by reference and it is refilled in place, so the positions
     * in itemClick index the same rows the adapter shows.
     */
    List<MemberCoupon.DataBean.ListBean> mMemberCouponData = new ArrayList<>();

    String expire = "";        //是否过期的也拿出来 空值代表不拿
    /**
     * Holds the last parsed total and stays -1 until a non-empty total arrives; each new
     * CouponAdapter is built with the current value.
     */
    int Total = -1;          //刚进来查询总数的数量 以后接着查询则不用了
    String m_r_id;      //洗衣房id 若是增值业务为空
    String merchant_id;   //增值业务 商家的id     如果不是为空


    @Override
    protected void prepare() {
        // The presenter is given this fragment as its view, so its replies come back through the
        // callbacks below.
        mMemberCouponPresenter = new MemberCouponPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        titleFunTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_used_regulation_img, 0, 0, 0);
        smartRefresh.setOnRefreshLoadmoreListener(this);
        showLoading();
        title_back_tv.setVisibility(View.INVISIBLE);
        title_back_tv.setClickable(false);

        mMemberCouponPresenter.getFirstPageCoupon(UserSp.getInstance().getKEY_USER_ID(), m_r_id, merchant_id, expire);
    }

    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Closes both indicators, since either a refresh or a load-more may have started the
        // request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void setEmptyCoupon() {
        // smartRefresh becomes null once unbind() clears the bound fields, and the indicator calls
        // are skipped in that case.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
        }
        emptyCouponImageView.setVisibility(View.VISIBLE);
        invalidsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotMoreCoupon() {
        // Load-more stays off until onRefresh turns it back on.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void refreshMemberCouponData(List<MemberCoupon.DataBean.ListBean> memberCouponData, String total) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
        int previousTotal = Total;
        // An empty total keeps the previous value, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (!Utils.isEmpty(total)) Total = Integer.parseInt(total);

        emptyCouponImageView.setVisibility(View.GONE);
        invalidsTv.setVisibility(View.GONE);
        mMemberCouponData.clear();
        mMemberCouponData.addAll(memberCouponData);

        // For example, a first delivery with total 8 builds the adapter, a later page with total 8
        // only notifies, and a refresh reporting 9 rebuilds the adapter.
        if (mCouponAdapter != null && previousTotal == Total) {
            // The recycler's adapter is the ScaleInAnimationAdapter wrapper set below, so the
            // notification goes through it.
            couponRecyclerView.getAdapter().notifyDataSetChanged();
            return;
        }

        // A new adapter and layout manager are built only on the first delivery or when the
        // total changes, which resets scrolling and replays the scale animation.
        mCouponAdapter = new CouponAdapter(mMemberCouponData, "", Total);
        // Item clicks are wired only when isCheckCouponToFinish is true, and it starts as false.
        if (isCheckCouponToFinish) {
            mCouponAdapter.setOnItemClick(this);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        couponRecyclerView.setLayoutManager(gridLayoutManager);
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(mCouponAdapter);
        scaleInAnimationAdapter.setDuration(500);
        // Runs the 500 ms scale-in every time a row is bound, not only the first time each
        // position appears.
        scaleInAnimationAdapter.setFirstOnly(false);
        couponRecyclerView.setAdapter(scaleInAnimationAdapter);

        // The recycle-item listener opens InvalidTicketActivity, which is the same screen the
        // invalids_tv click opens.
        mCouponAdapter.RecycleItemListener(onRecycleItemListener);

    }

    CouponAdapter.OnRecycleItemListener onRecycleItemListener = new CouponAdapter.OnRecycleItemListener() {
        @Override
        public void OnRecycleItemClick() {
            startActivity(new Intent(getActivity(), InvalidTicketActivity.class));
        }
    };


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Sends the same filters as the first-page query, and no page number is passed from here.
        mMemberCouponPresenter.getMoreCoupon(UserSp.getInstance().getKEY_USER_ID(), m_r_id, merchant_id, expire);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Turns load-more back on, since setNotMoreCoupon may have disabled it, before reloading
        // the first page.
        smartRefresh.setEnableLoadmore(true);
        mMemberCouponPresenter.getFirstPageCoupon(UserSp.getInstance().getKEY_USER_ID(), m_r_id, merchant_id, expire);
    }

    @Override
    public void itemClick(View v, int position) {
        String m_c_id = mMemberCouponData.get(position).getM_c_id();
        Intent intent = new Intent();
        intent.putExtra("m_c_id", m_c_id);
    }


    /**
     * 结账界面选择优惠券过来判断
     */
    boolean isCheckCouponToFinish = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @OnClick({R.id.title_fun_tv, R.id.invalids_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_fun_tv:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("showWhat", "couponUsed");
                startActivity(intent);
                break;
            case R.id.invalids_tv:
                startActivity(new Intent(getActivity(), InvalidTicketActivity.class));

                break;

        }
    }
}

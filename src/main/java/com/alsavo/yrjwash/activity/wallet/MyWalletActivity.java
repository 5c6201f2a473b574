/*
 * Shows the user's wallet: balance, coupon count, points, red-packet count and deposit text from a
 * member-center request, plus a horizontal, snapping list of discount cards from a second request.
 * The first load in create, pull-to-refresh and onNewIntent all go through onRefresh, which sends
 * both presenter requests for the stored user id. The presenters answer through refreshMineData,
 * refreshDiscountList or setEmptyDiscountList, and endEvent stops the refresh animation. Scrolling
 * the card list calls setShortcutPayLayout, which updates the card description, the current dis_id
 * and the page-indicator adapter. Taps on the rows open the related wallet screens.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.integral.MyIntegralActivity;
import com.alsavo.yrjwash.activity.laundrycard.CardDetailActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.adapter.DiscountListAdapter;
import com.alsavo.yrjwash.adapter.SignDiscountListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.DiscountList;
import com.alsavo.yrjwash.entity.bean.MemberCenter;
import com.alsavo.yrjwash.httpPresenter.DiscountListPresenter;
import com.alsavo.yrjwash.httpPresenter.MemberCenterPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.DiscountListIView;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCenterView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters, as the refresh listener of the SmartRefreshLayout and as
 * the click listener of the card adapter.
 */
public class MyWalletActivity extends BaseActivity implements MemberCenterView, OnRefreshListener, BaseAdapter.OnItemClick, DiscountListIView {

    @BindView(R.id.redPackageTv)
    TextView redPackageTv;
    @BindView(R.id.balanceRightTextView)
    TextView balanceRightTextView;
    @BindView(R.id.couponRightTextView)
    TextView couponRightTextView;
    @BindView(R.id.integralRightTextView)
    TextView integralRightTextView;
    @BindView(R.id.cashRightTextView)
    TextView cashRightTextView;
    @BindView(R.id.cashFunTextView)
    TextView cashFunTextView;
    @BindView(R.id.cardDescribeTextView)
    TextView cardDescribeTextView;
    @BindView(R.id.balanceFunTextView)
    TextView balanceFunTextView;
    @BindView(R.id.titlefun)
    TextView titlefun;
    @BindView(R.id.walletSmartRefreshLayout)
    SmartRefreshLayout walletSmartRefreshLayout;
    @BindView(R.id.emptyImageView)
    ImageView emptyImageView;
    @BindView(R.id.discountRecyclerView)
    RecyclerView discountRecyclerView;
    @BindView(R.id.buyCardLayout)
    ConstraintLayout buyCardLayout;
    @BindView(R.id.signRecyclerView)
    RecyclerView signRecyclerView;
    /**
     * 会员中心Presenter
     */
    private MemberCenterPresenter mMemberCenterPresenter;
    /**
     * 全部余额
     */
    private String mBalance;
    /**
     * 优惠卡信息Presenter
     */
    private DiscountListPresenter mDiscountListPresenter;
    /**
     * 优惠卡列表
     */
    List<DiscountList.DataBean> mDiscountList = new ArrayList<>();
    /**
     * 优惠卡列表Adapter
     */
    private DiscountListAdapter mDiscountListAdapter;
    /**
     * 优惠卡LinearLayoutManager
     */
    private LinearLayoutManager mDiscountLinearLayoutManager;
    /**
     * 当前显示的优惠卡ID
     */
    private String dis_id;
    /**
     * 优惠券数
     */
    private String mCoupon_num;
    /**
     * 积分
     */
    private String mIntegral;
    /**
     * Indicator list under the cards; it is given the card count and the current card index
     * through setDate.
     */
    private SignDiscountListAdapter signDiscountListAdapter;
    /**
     * Number of cards from the last refreshDiscountList; it stays 0 until the first list arrives.
     */
    int mSize = 0;
    /**
     * Index of the card last found fully visible. It is kept across refreshes, so a reload reuses
     * it for the indicator.
     */
    int mPosition = 0;
    private LinearLayoutManager msignDiscountLinearLayoutManager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_wallet;
    }


    @Override
    protected void prepare() {
        super.prepare();
        mMemberCenterPresenter = new MemberCenterPresenter(this);
        mDiscountListPresenter = new DiscountListPresenter(this);
    }

    /**
     * Besides the base handling, ends the pull-to-refresh animation started by a pull or by
     * autoRefresh.
     */
    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        walletSmartRefreshLayout.finishRefresh();
    }

    /**
     * When an existing instance receives a new intent, autoRefresh shows the refresh header and
     * fires onRefresh through the listener, so both requests run again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        walletSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("我的钱包");
        titlefun.setText("明细");
        walletSmartRefreshLayout.setOnRefreshListener(this);
        showLoading();
        // Loads the first data by calling the refresh handler directly, so no refresh header
        // animation is shown for it.
        onRefresh(walletSmartRefreshLayout);
        mDiscountListAdapter = new DiscountListAdapter(mDiscountList, this);
        // The indicator starts with count 0 and position 0 because no cards are loaded yet.
        signDiscountListAdapter = new SignDiscountListAdapter(mSize, mPosition);
        mDiscountListAdapter.setOnItemClick(this);
        mDiscountLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        msignDiscountLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        discountRecyclerView.setLayoutManager(mDiscountLinearLayoutManager);
        signRecyclerView.setLayoutManager(msignDiscountLinearLayoutManager);
        discountRecyclerView.setAdapter(mDiscountListAdapter);
        signRecyclerView.setAdapter(signDiscountListAdapter);
        discountRecyclerViewScrollListener();
        // LinearSnapHelper settles a fling on a single card, which lets the scroll listener find
        // one fully visible card to report.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(discountRecyclerView);
    }

    private void discountRecyclerViewScrollListener() {
        discountRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstCompletelyVisibleItemPosition returns -1 while no card is fully on
                // screen, so the check skips those scroll frames.
                int position = mDiscountLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (position >= 0) {
                    setShortcutPayLayout(position);
                }
            }
        });
    }

    /**
     * The balance text and the balance row both open recharge. The detail and points screens
     * receive mBalance or mIntegral, which are null until refreshMineData has run.
     */
    @OnClick({R.id.balanceFunTextView, R.id.cashLinearLayout, R.id.balanceLinearLayout, R.id.red_package_layout, R.id.myCardLinearLayout, R.id.couponLinearLayout, R.id.integralLinearLayout, R.id.title_fun_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integralLinearLayout:
                Intent intentIntegral = new Intent(MyWalletActivity.this, MyIntegralActivity.class);
                intentIntegral.putExtra("Integral", mIntegral);
                startActivity(intentIntegral);
                break;
            case R.id.title_fun_tv:
                Intent intentPayLog = new Intent(MyWalletActivity.this, MemberPayLogActivity.class);
                intentPayLog.putExtra("Balance", mBalance);
                startActivity(intentPayLog);
                break;
            case R.id.balanceFunTextView:
                startActivity(new Intent(this, RechangeActivity.class));
                break;
            case R.id.cashLinearLayout:
                startActivity(new Intent(this, CashStatusActivity.class));
                break;
            case R.id.balanceLinearLayout:
                startActivity(new Intent(this, RechangeActivity.class));
                break;
            case R.id.red_package_layout:
                startActivity(new Intent(this, RedPackageActivity.class));
                break;
            case R.id.myCardLinearLayout:
                startActivity(new Intent(this, MyCardListActivity.class));
                break;
            case R.id.couponLinearLayout:
                startActivity(new Intent(this, CouponListActivity.class));
                break;
        }
    }

    @Override
    public void refreshMineData(MemberCenter.DataBean dataBean) {
        MemberCenter.DataBean.DisInfoBean dis_info = dataBean.getDis_info();
        if (dis_info.getDis_user() == 1) {
            dis_info.getTotal_left_days();
        }
        // Values are kept as the server sent them and given a unit; for example a balance of
        // "12.50" is shown as "12.50元".
        mBalance = dataBean.getBalance();
        balanceRightTextView.setText(mBalance + "元");
        mCoupon_num = dataBean.getCoupon_num();
        couponRightTextView.setText(mCoupon_num + "张");
        mIntegral = dataBean.getIntegral();
        integralRightTextView.setText(mIntegral + "积分");
        redPackageTv.setText(dataBean.getRed_num() + "个");
        MemberCenter.DataBean.CashPledgeBean cash_pledge = dataBean.getCash_pledge();
        // The deposit text is replaced only when need_desc is non-empty; otherwise the previous
        // text stays.
        if (!TextUtils.isEmpty(cash_pledge.getNeed_desc())) {
            String need_desc = cash_pledge.getNeed_desc();
            cashRightTextView.setText(need_desc);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mMemberCenterPresenter.memberCenter(UserSp.getInstance().getKEY_USER_ID());
        mDiscountListPresenter.fetchDiscountList(UserSp.getInstance().getKEY_USER_ID());
    }

    /*设置快捷支付内容*/
    private void setShortcutPayLayout(int position) {
        DiscountList.DataBean discount = mDiscountList.get(position);
        String discount_title = discount.getDiscount_title();
        dis_id = discount.getDis_id();
        cardDescribeTextView.setText(discount_title);
        mPosition = position;
        signDiscountListAdapter.setDate(mSize, position);
        signDiscountListAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshDiscountList(List<DiscountList.DataBean> dataBeen) {
        mDiscountList.clear();
        mDiscountList.addAll(dataBeen);
        mDiscountListAdapter.notifyDataSetChanged();
        emptyImageView.setVisibility(View.GONE);
        mSize = dataBeen.size();
        if (mSize > 1) {
            signRecyclerView.setVisibility(View.VISIBLE);
            signDiscountListAdapter.setDate(mSize, mPosition);
            signDiscountListAdapter.notifyDataSetChanged();
        }
        buyCardLayout.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyDiscountList() {
        mDiscountList.clear();
        mDiscountListAdapter.notifyDataSetChanged();
        emptyImageView.setVisibility(View.VISIBLE);
        buyCardLayout.setVisibility(View.GONE);
        signRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void itemClick(View v, int position) {
        Intent intent = new Intent(this, CardDetailActivity.class);
        intent.putExtra("dis_id", mDiscountList.get(position).getDis_id());
        startActivity(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        mMemberCenterPresenter.memberCenter(UserSp.getInstance().getKEY_USER_ID());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.buyCardLayout)
    public void onViewClicked() {
    }
}

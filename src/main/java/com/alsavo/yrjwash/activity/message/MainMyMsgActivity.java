/*
 * Message center with three rows: system messages, recommended activities and order notices.
 * onCreate binds views, shows loading and asks MainMyMsgPresenter for the current user's summary.
 * onResume asks again, so the rows reload each time the screen returns to the foreground. The
 * presenter's reply comes in through updateRefreshUI, which routes each part to its row, and
 * tapping a row opens that category's list screen.
 */
package com.alsavo.yrjwash.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MainMyMsgBean;
import com.alsavo.yrjwash.netbase.iview.MainMyMsgIView;
import com.alsavo.yrjwash.netbase.netpresenter.MainMyMsgPresenter;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.view.RedTipTextView;

/**
 * 消息中心
 */

public class MainMyMsgActivity extends BaseActivity implements MainMyMsgIView {

    @BindView(R.id.recoActivTv)
    TextView recoActivTv;
    @BindView(R.id.systemMsgTv)
    TextView systemMsgTv;
    @BindView(R.id.orderMsgTv)
    TextView orderMsgTv;
    @BindView(R.id.mSysRed)
    RedTipTextView mSysRed;
    @BindView(R.id.mActivityRed)
    RedTipTextView mActivityRed;
    @BindView(R.id.mOrderRed)
    RedTipTextView mOrderRed;
    @BindView(R.id.mTVSysTime)
    TextView mTVSysTime;
    @BindView(R.id.mTVActivityTime)
    TextView mTVActivityTime;
    @BindView(R.id.mTVOrderTime)
    TextView mTVOrderTime;
    private MainMyMsgPresenter mMainMyMsgPresenter;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_my_msg;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("我的消息");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the presenter is created, since its reply calls
        // updateRefreshUI, which writes to the bound views.
        ButterKnife.bind(this);
        showLoading();
        mMainMyMsgPresenter = new MainMyMsgPresenter(this);
        // On first start onResume follows right after and requests the same data again.
        mMainMyMsgPresenter.getMessage(UserSp.getInstance().getKEY_USER_ID());
    }

    @OnClick({R.id.reco_activ_layout, R.id.system_msg_layout, R.id.order_msg_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reco_activ_layout:    //推荐活动
                startActivity(new Intent(this, ActivityListActivity.class));
                break;
            case R.id.system_msg_layout:    //系统消息
                startActivity(new Intent(this, SystemMessageActivity.class));
                break;
            case R.id.order_msg_layout:     //订单通知
                startActivity(new Intent(this, OrderMessageActivity.class));
                break;
        }
    }

    @Override
    public void updateRefreshUI(MainMyMsgBean.DataBean dataBean) {

        // Parts map by position: one to the system row, two to the activity row, three to the
        // order row.
        switchRefreshUI(mSysRed, systemMsgTv, mTVSysTime, dataBean.getOne().getRed(), dataBean.getOne().getCont(), dataBean.getOne().getTime(), dataBean.getOne().getTitle());
        switchRefreshUI(mActivityRed, recoActivTv, mTVActivityTime, dataBean.getTwo().getRed(), dataBean.getTwo().getCont(), dataBean.getTwo().getTime(), dataBean.getTwo().getTitle());
        switchRefreshUI(mOrderRed, orderMsgTv, mTVOrderTime, dataBean.getThree().getRed(), dataBean.getThree().getCont(), dataBean.getThree().getTime(), dataBean.getThree().getTitle());
    }

    public void switchRefreshUI(RedTipTextView mRed, TextView mTVCont, TextView mTVTime, String red, String cont, String time, String title) {
        // Only "0" and "1" update the row; any other red value leaves the row as it was. A null
        // red throws, because a switch on a String calls its hashCode.
        switch (red) {
            case "0":
                refreshUI(mRed, mTVCont, mTVTime, cont, time, title, 0);
                break;
            case "1":
                refreshUI(mRed, mTVCont, mTVTime, cont, time, title, 1);
                break;

        }
    }

    /**
     * visible goes straight to setVisibility, so "0" yields 0, which is View.VISIBLE. The red tip
     * shows title, and a cont that Utils.isEmpty rejects is replaced by a placeholder line.
     */
    public void refreshUI(RedTipTextView mRed, TextView mTVCont, TextView mTVTime, String cont, String time, String title, int visible) {
        mRed.setText(title);
        mRed.setVisibility(visible);
        mTVTime.setText(time);
        if (Utils.isEmpty(cont)) {
            mTVCont.setText("暂无最新消息");
        } else {
            mTVCont.setText(cont);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMainMyMsgPresenter.getMessage(UserSp.getInstance().getKEY_USER_ID());

    }
}

/*
 * Runs the daily sign-in screen. On creation it asks the presenter for the sign-in cycle, which
 * comes back through upDatePersonalSign to fill the week strip and the days text, and to store the
 * cycle that the rules dialog reads. Tapping sign-in calls the presenter; its reply in
 * upDatesignIn disables the button, sets a flag and asks for the cycle again. The second
 * upDatePersonalSign sees the flag and opens the success dialog with the new count. Views are
 * looked up by hand in create, so the layout must hold all five ids.
 */
package com.alsavo.yrjwash.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.DayAdapter;
import com.alsavo.yrjwash.adapter.MweekAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.PersonalSignBean;
import com.alsavo.yrjwash.entity.bean.signInBean;
import com.alsavo.yrjwash.netbase.PersonalSignPresenter;
import com.alsavo.yrjwash.netbase.iview.PersonalSignIvew;
import com.alsavo.yrjwash.util.SignDialogUtils;

/**
 * 个人签到: the sign-in cycle from Event/signShow (days signed, gift days) and the sign-in button
 * (Event/signIn). After a sign-in the cycle is read again and a success dialog shows the days signed.
 */
public class PersonalSignActivity extends BaseActivity implements PersonalSignIvew, View.OnClickListener {

    TextView titleFunTv;
    TextView signDaysTv;
    TextView signInTv;
    RecyclerView signWeekRv;
    GridView signRewardGv;

    private PersonalSignPresenter mPersonalSignPresenter;
    private MweekAdapter mMweekAdapter;
    /**
     * Null until the first cycle reply arrives; ruleText checks for that.
     */
    private PersonalSignBean.DataBean mSignData;
    /**
     * Set by a sign-in, so the signShow reply that follows opens the success dialog.
     */
    private boolean mShowSignSuccess = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_sign;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("每日签到");
        titleFunTv = (TextView) findViewById(R.id.title_fun_tv);
        signDaysTv = (TextView) findViewById(R.id.sign_days_tv);
        signInTv = (TextView) findViewById(R.id.sign_in_tv);
        signWeekRv = (RecyclerView) findViewById(R.id.sign_week_rv);
        signRewardGv = (GridView) findViewById(R.id.sign_reward_gv);

        titleFunTv.setText("签到规则");
        titleFunTv.setOnClickListener(this);
        signInTv.setText("签到");
        signInTv.setOnClickListener(this);
        signDaysTv.setText("");

        // Starts with no data; setDate in upDatePersonalSign supplies it later.
        mMweekAdapter = new MweekAdapter(this, null);
        signWeekRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        signWeekRv.setAdapter(mMweekAdapter);
        // The reward grid gets a DayAdapter built without any server data.
        signRewardGv.setAdapter(new DayAdapter(this));

        mPersonalSignPresenter = new PersonalSignPresenter(this);
        showLoading();
        mPersonalSignPresenter.postSignShow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_fun_tv:
                //签到规则
                SignDialogUtils.SignruleDialog(this, ruleText());
                break;
            case R.id.sign_in_tv:
                //签到
                showLoading();
                mPersonalSignPresenter.PostsignIn();
                break;
        }
    }

    /**
     * The rules as the cycle from the server states them.
     */
    private String ruleText() {
        StringBuilder rule = new StringBuilder("1 、每天可签到一次;\n\n");
        // Before the cycle arrives only the first rule is shown. With a total of 7 and hits
        // {"3","7"} the text gains "2 、连续签到7天为一个周期;" and "3 、第3、7天签到可获得礼品;".
        if (mSignData != null) {
            rule.append("2 、连续签到").append(mSignData.getTotal()).append("天为一个周期;\n\n");
            String[] hits = mSignData.getHits();
            if (hits != null && hits.length > 0) {
                rule.append("3 、第");
                for (int i = 0; i < hits.length; i++) {
                    // The separator goes before every hit except the first, so no trailing 、 is
                    // left.
                    if (i > 0) {
                        rule.append("、");
                    }
                    rule.append(hits[i]);
                }
                rule.append("天签到可获得礼品;\n\n");
            }
        }
        return rule.toString();
    }

    @Override
    public void upDatePersonalSign(PersonalSignBean.DataBean dataBean) {
        // dataBean is dereferenced unchecked below, so the presenter must pass a non-null value.
        mSignData = dataBean;
        mMweekAdapter.setDate(dataBean);
        mMweekAdapter.notifyDataSetChanged();
        signDaysTv.setText("已连续签到" + dataBean.getCurr() + "天");
        if (mShowSignSuccess) {
            // Cleared before the dialog opens so that a later refresh of the cycle does not show
            // the dialog again.
            mShowSignSuccess = false;
            SignDialogUtils.openSignSuccessDialog(this, "签到成功，已连续签到" + dataBean.getCurr() + "天", dataBean.getCurr(), null);
        }
    }

    @Override
    public void upDatesignIn(signInBean.DataBean dataBean) {
        // In the code shown, nothing enables the button again once it is disabled here.
        signInTv.setText("已签到");
        signInTv.setEnabled(false);
        mShowSignSuccess = true;
        // The cycle is read again to show the new day.
        mPersonalSignPresenter.postSignShow();
    }
}

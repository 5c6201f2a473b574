/*
 * Lists the ways to earn points that the server reports, and links each one to the screen where it
 * can be done. onCreate binds the views, calls postIntegralmission and puts EnlargeReduceListener
 * touch listeners on the wash and recharge buttons. The presenter answers through
 * upMyIntegralTaskDate, which shows today's points and makes the row for each listed mission code
 * visible. onRestart requests the data again after the user comes back from another screen. The
 * invite button uses the URL and title taken from mission "3".
 */
package com.alsavo.yrjwash.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.netbase.bean.MyIntegralTaskBean;
import com.alsavo.yrjwash.netbase.iview.MyIntegralTaskIvew;
import com.alsavo.yrjwash.netbase.netpresenter.MyIntegralTaskPresenter;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.SignDialogUtils;
import com.alsavo.yrjwash.util.TextUtil;
import com.alsavo.yrjwash.util.Utils;

/**
 * 文件描述：积分任务
 */
public class MyIntegralTaskActivity extends BaseActivity implements MyIntegralTaskIvew {

    @BindView(R.id.tvGoRecharge)
    TextView tvGoRecharge;
    @BindView(R.id.tvGoRechargeLayout)
    LinearLayout tvGoRechargeLayout;

    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;
    @BindView(R.id.tvGoWash)
    TextView tvGoWash;
    @BindView(R.id.tvGoWashLayout)
    LinearLayout tvGoWashLayout;
    @BindView(R.id.tvGoInvite)
    TextView tvGoInvite;
    @BindView(R.id.tvGoInviteLayout)
    LinearLayout tvGoInviteLayout;

    private MyIntegralTaskPresenter myIntegralTaskPresenter;
    /**
     * Null until the first response arrives; the invite click checks it.
     */
    private MyIntegralTaskBean.DataBean dataBean = null;
    /**
     * Set only by a mission with code "3"; empty until one arrives.
     */
    private String h5url = "", title="";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_integral_task;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        myIntegralTaskPresenter = new MyIntegralTaskPresenter(this);
        showLoading();
        // The first load happens here; onRestart covers later returns, so a first showing sends a
        // single request.
        myIntegralTaskPresenter.postIntegralmission();
        // Only the wash and recharge buttons get this touch listener; the invite button does not.
        tvGoWash.setOnTouchListener(new EnlargeReduceListener());
        tvGoRecharge.setOnTouchListener(new EnlargeReduceListener());
    }


    @OnClick({R.id.tvGoRecharge, R.id.tvGoWash, R.id.tvGoInvite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoRecharge:
                startActivity(new Intent(MyIntegralTaskActivity.this, RechangeActivity.class));
                break;
            case R.id.tvGoWash:
                startActivity(new Intent(MyIntegralTaskActivity.this, MainHome2Activity.class));
                break;
            case R.id.tvGoInvite:
                // Needs both a received response and a non-empty link from mission "3"; otherwise
                // the tap does nothing.
                if (dataBean != null && !Utils.isEmpty(h5url)) {
                    startActivity(new Intent(this, AllH5Activity.class).putExtra("title", title)
                            .putExtra("url", h5url + TextUtil.M_idBase64code()));
                }
                break;
        }
    }

    @Override
    public void upMyIntegralTaskDate(MyIntegralTaskBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // Passes color_fe395f, the full sentence and the todays value to
        // SignDialogUtils.matcherSearchTitle, and shows the styled text it returns.
        SpannableString stringBuilder = SignDialogUtils.matcherSearchTitle(getResources().getColor(R.color.color_fe395f), "今日已获得" + dataBean.getTodays() + "积分", dataBean.getTodays());
        tvTotalIntegral.setText(stringBuilder);
        // Rows are only ever made visible here, never hidden, so a row shown once stays shown even
        // if a later response leaves its mission out. Unknown codes are skipped, and if several
        // "3" entries come, the last one's URL and title win.
        for (int i = 0; i < dataBean.getList().size(); i++) {
            switch (dataBean.getList().get(i).getMission()){
                case "1":
                    tvGoWashLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvGoRechargeLayout.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvGoInviteLayout.setVisibility(View.VISIBLE);
                    h5url = dataBean.getList().get(i).getNext();
                    title = dataBean.getList().get(i).getTitle();
                    break;
            }
        }


    }

    /**
     * onRestart runs only when the activity comes back from the stopped state, so returning from a
     * task screen refetches without repeating the request made in onCreate.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        myIntegralTaskPresenter.postIntegralmission();
    }
}

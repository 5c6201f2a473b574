/*
 * Shows the user's points total and links to the task, detail and points-mall screens. create
 * styles the title bar and calls postIntegralcenter on the presenter. The presenter reports back
 * through updateMyintegra, which sets the total, shows or hides the mall row, and stores the mall
 * title and URL in mtitle and murl. onResume requests the data again, so the total is fetched anew
 * each time the screen comes back to the foreground. The mall click relies on the URL from the
 * latest callback.
 */
package com.alsavo.yrjwash.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.netbase.MyIntegralPresenter;
import com.alsavo.yrjwash.netbase.bean.MyIntegralBean;
import com.alsavo.yrjwash.netbase.iview.MyIntegralIvew;
import com.alsavo.yrjwash.util.TextUtil;
import com.alsavo.yrjwash.util.Utils;

/**
 * 文件描述：我的积分
 */
public class MyIntegralActivity extends BaseActivity implements MyIntegralIvew {


    @BindView(R.id.title_back_tv)
    TextView titleBackTv;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.tvTotalIntegral)
    TextView tvTotalIntegral;
    @BindView(R.id.llMyTask)
    LinearLayout llMyTask;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.llShopping)
    LinearLayout llShopping;

    /**
     * Both start empty, so a mall click does nothing until updateMyintegra has stored a URL.
     */
    private String mtitle = "", murl = "";

    private MyIntegralPresenter myIntegralPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        titleNameTv.setTextColor(0xFF333333);
        titleFunTv.setTextColor(0xFF333333);
        titleBackTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_back_blak));
        titleNameTv.setText("我的积分");
        titleFunTv.setText("积分说明");
        // onResume calls this presenter too, so it must be set here before any resume.
        myIntegralPresenter = new MyIntegralPresenter(this);
        showLoading();
        myIntegralPresenter.postIntegralcenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to the five clickable views of the
        // inflated layout.
        ButterKnife.bind(this);
    }


    /**
     * One handler serves all five clickable views, chosen by the clicked view's id.
     */
    @OnClick({R.id.title_back_tv, R.id.title_fun_tv, R.id.llMyTask, R.id.llDetails,R.id.llShopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_tv:
                finish();
                break;
            case R.id.title_fun_tv:
                Intent intent = new Intent(MyIntegralActivity.this, WebActivity.class);
                // WebActivity gets only the key showWhat with the value "integralSpecification";
                // no URL is passed from here.
                intent.putExtra("showWhat", "integralSpecification");
                startActivity(intent);
                break;
            case R.id.llMyTask:
                //我的任务
                startActivity(new Intent(this, MyIntegralTaskActivity.class));
                break;
            case R.id.llDetails:
                //积分明细
                startActivity(new Intent(this, MyIntegralDetailActivity.class));
                break;
            case R.id.llShopping:
                //积分商城
                if (!Utils.isEmpty(murl)){
                    startActivity(new Intent(this, AllH5Activity.class).putExtra("title", mtitle).putExtra("url", murl + TextUtil.M_idBase64code()));
                }
                break;
        }
    }

    @Override
    public void updateMyintegra(MyIntegralBean.DataBean dataBean) {
        // Only the exact string "1" shows the mall row; any other value hides it. A null
        // getMall_open() would throw a NullPointerException here, before the total is set.
        if (dataBean.getMall_open().equals("1")){
            llShopping.setVisibility(View.VISIBLE);
        }else {
            llShopping.setVisibility(View.GONE);
        }
        tvTotalIntegral.setText(dataBean.getIntegral());
        mtitle=dataBean.getMall_title();
        murl=dataBean.getMall_url();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so points earned on the task or mall screens show up
        // without a restart.
        myIntegralPresenter.postIntegralcenter();
    }
}

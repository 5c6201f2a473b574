/*
 * Member home screen showing nickname, phone, balance, points, avatar and a sign-in button. create
 * shows placeholders and asks MemberCenterPresenter for the member's data, and refreshMineData
 * fills the views from the reply. onRestart asks again, so the values are refreshed each time the
 * user comes back from a screen opened here. onViewClicked sends taps to back, settings, profile,
 * orders, wallet, points, contact and sign-in.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.OrderListActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralActivity;
import com.alsavo.yrjwash.activity.integral.PersonalSignActivity;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.activity.setting.UserSettingsActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MemberCenter;
import com.alsavo.yrjwash.httpPresenter.MemberCenterPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCenterView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.CircleImageView;
import com.alsavo.yrjwash.util.TextUtil;

/**
 * 我的首页
 */

public class MainMyActivity extends BaseActivity implements MemberCenterView {

    CircleImageView myHeadPicImgV;
    TextView nicknameTv;
    TextView phoneTv;
    TextView integralTv;
    TextView personalSignTv;
    TextView balanceTv;
    private MemberCenterPresenter mMemberCenterPresenter;
    MemberCenter.DataBean dataBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_my;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Placeholders until the reply arrives: "---" for the nickname, and the stored account
        // formatted by TextUtil.phoneJiaXingXing for the phone.
        nicknameTv.setText("---");
        phoneTv.setText(TextUtil.phoneJiaXingXing(UserSp.getInstance().getKEY_USER_ACCOUNT()));
        mMemberCenterPresenter = new MemberCenterPresenter(this);
        showLoading();
        // The loading indicator is shown only for this first request; onRestart fetches again
        // without it.
        mMemberCenterPresenter.memberCenter(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Each case matches a view id from the layout; ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back_bt:
                finish();
                break;
            case R.id.my_shtting_img_bt:
                //用户设置
                Intent intent4 = new Intent(MainMyActivity.this, UserSettingsActivity.class);
                startActivity(intent4);
                break;
            case R.id.my_head_layout:
                Intent intent = new Intent(MainMyActivity.this, MemberInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order_layout:
                //我的订单
                Intent intent6 = new Intent(MainMyActivity.this, OrderListActivity.class);
                startActivity(intent6);
                break;
            case R.id.my_wallet_layout:
                //我的钱包
                Intent intent3 = new Intent(MainMyActivity.this, MyWalletActivity.class);
                startActivity(intent3);
                break;
            case R.id.my_integral_layout:
                //我的积分
                Intent intent1 = new Intent(MainMyActivity.this, MyIntegralActivity.class);
                startActivity(intent1);
                break;
            case R.id.my_service_layout:
                Intent intent2 = new Intent(MainMyActivity.this, ContactUsActivity.class);
                startActivity(intent2);

                break;
            case R.id.personal_sign_tv:
                //个人签到
                Intent intent5 = new Intent(MainMyActivity.this, PersonalSignActivity.class);
                startActivity(intent5);
                break;
            default:
                break;
        }


    }


    @Override
    public void refreshMineData(final MemberCenter.DataBean dataBean) {
        String sign;
        this.dataBean = dataBean;
        // Balance and points are shown with the suffixes " 元" and " 积分"; for example, a balance of
        // 25 shows as "25 元".
        balanceTv.setText(dataBean.getBalance() + " 元");
        nicknameTv.setText(dataBean.getNickname());
        integralTv.setText(dataBean.getIntegral() + " 积分");

        // Glide loads the head_pic address in the background and puts the image into the circular
        // view when it is ready.
        Glide.with(MainMyActivity.this).load(dataBean.getHead_pic()).into(myHeadPicImgV);


        nicknameTv.setText(dataBean.getNickname());
        // The phone is now taken from the account in the reply instead of the stored one, using
        // the same formatting.
        phoneTv.setText(TextUtil.phoneJiaXingXing(dataBean.getAccount()));

        //判断是否显示签到按钮
        if (dataBean.getSign().getSopen().equals("1")) {
            personalSignTv.setVisibility(View.VISIBLE);
            sign = dataBean.getSign().getTsign();
            // A tsign of "0" shows the button as "签到" and "1" as "已签到". Any other value leaves the
            // text and background as they were.
            switch (sign) {
                case "0":
                    personalSignTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_my_sign_bt_bg));
                    personalSignTv.setText("签到");
                    break;
                case "1":
                    personalSignTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_my_have_sing_bg));
                    personalSignTv.setText("已签到");
                    break;
            }
        }else {
            personalSignTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The member data is fetched again each time the screen returns to the foreground after
        // being stopped.
        mMemberCenterPresenter.memberCenter(UserSp.getInstance().getKEY_USER_ID());
    }
}

/*
 * Handles logging in by verification code. sendcode asks the server for a code and starts a
 * 60-second countdown on the view. login sends the code, and on success saves the user's profile
 * in UserSp, registers the member id with JPush and opens the home screen. Both models report
 * through one onSuccess, which tells them apart by URL.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import android.os.CountDownTimer;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;
import com.alsavo.yrjwash.netbase.iview.MainLoginIview;
import com.alsavo.yrjwash.threeApi.JPush.JpushUtil;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MainLoginPresenter extends NetPresenter<MainLoginIview> {

    /**
     * Both models parse into MainLoginBean, but only the login reply's data is read.
     */
    NetModel<MainLoginBean> mCodeLoginBeanNetModel = new NetModel<>("https://www.washapp.example/index.php/Api/ApiRegisterLog/sendVerify");
    NetModel<MainLoginBean> mLoginBeanNetModel = new NetModel<>("https://www.washapp.example/index.php/Api/ApiRegisterLog/login");

    public MainLoginPresenter(MainLoginIview mainLoginIview) {
        super(mainLoginIview);
    }

    @Override
    protected void onSuccess(String url, MainLoginIview mView, NetData data) {
        // Case strings must match the model URLs exactly, or the success is ignored.
        switch (url) {
            case "https://www.washapp.example/index.php/Api/ApiRegisterLog/sendVerify":
                mView.updatasuccessfully();
                XToast.make( "发送成功").show();

                break;
            case "https://www.washapp.example/index.php/Api/ApiRegisterLog/login":
                // dataBean is read without a null check. Each profile field is written to UserSp
                // before the view moves on, so later requests can read the saved id and token
                // state.
                MainLoginBean.DataBean dataBean = mLoginBeanNetModel.getData().getData();
                XToast.make(mLoginBeanNetModel.getData().getMsg()).show();
                UserSp.getInstance().setKEY_IS_LOGIN(true);
                UserSp.getInstance().setKEY_USER_ID(dataBean.getM_id());
                UserSp.getInstance().setKEY_USER_ACCOUNT(dataBean.getAccount());
                UserSp.getInstance().setACCOUNT_STYLE(dataBean.getAccount_style());
                UserSp.getInstance().setPASSWORD_STYLE(dataBean.getPassword_style());
                UserSp.getInstance().setHEAD_PIC_URL(dataBean.getHead_pic());
                UserSp.getInstance().setNIKE_NAME(dataBean.getNickname());
                UserSp.getInstance().setSEX(dataBean.getSex());
                // The member id becomes both the push alias and a tag.
                JpushUtil.setAlias(dataBean.getM_id());
                JpushUtil.addTag(dataBean.getM_id());
                mView.updateToMainHomeActivity(dataBean);
                break;
        }
    }

    public void sendcode(String account, String type,  String m_id) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("type", type);
        params.put("m_id", m_id);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mCodeLoginBeanNetModel.postData(MainLoginBean.class, params, this);
        // The timer starts right after sending, without waiting for a server reply. It counts
        // 60000 ms in 1000 ms steps.
        VerifyCountDownTimer verifyCountDownTimer = new VerifyCountDownTimer(1000 * 60, 1000);
        verifyCountDownTimer.start();
    }

    public void login(String account, String verify) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("verify", verify);
        params.put("type", "1");
        mLoginBeanNetModel.postData(MainLoginBean.class, params, this);

    }

    /**
     * Reports the remaining whole seconds to the view and restores the send state at the end. It
     * checks the view on every callback because the screen may have gone away.
     */
    class VerifyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the view is gone, the timer cancels itself so the remaining ticks do not fire.
            if (mView() == null) {
                cancel();
            } else {
                // Integer division drops the fraction, so 59400 ms left is shown as 59.
                mView().countDown((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // No state is restored if the view has already been released.
            if (mView() != null) {
                mView().recoverState();
            }

        }
    }


}

/*
 * Requests a verification SMS for a phone number and runs a 60-second resend countdown on the
 * view. getVerify starts the countdown and notifies the view before posting the request, so the
 * timer runs whatever the request outcome. The inner timer pushes the remaining seconds to the
 * view on each tick and restores the view's sendable state when it ends. onSuccess only confirms
 * with a toast and codeHasBeenSent.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.os.CountDownTimer;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.SendVerifyView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/*
* 获取验证码，请求后台发送验证码短信
*
* */
public class SendVerifyPresenter extends HttpPresenter<SendVerifyView> {
    // 验证码的发送类型

    public static final String YTPE_ACTIVATE = "activate";
    public static final String YTPE_BIND = "bind";

    public static final String YTPE_NEW_BIND = "new_bind";

    public static final String YTPE_RETRIEVE = "retrieve";
    /**
     * Static, so a single value is shared by all instances; it is set when a send starts and
     * zeroed by resetCountDown.
     */
    private static long starCountDownTime;
    private HttpModel<BaseDataBean> mModel;

    /*
    *   在规定的时间（MAX_COUNT_DOWN）秒后才能再次发送验证码
    * 1.每秒钟更新UI剩余秒数，
    * 2.到0归零，通知UI恢复到可发送状态。
    *
    * */
    private transient int mCountDown = 0;

    private final int MAX_COUNT_DOWN = 60;//规定的剩余时间后可以发送验证码（MAX_COUNT_DOWN）秒后才能再次发送

    public SendVerifyPresenter(SendVerifyView iView) {
        super(iView);
    }

    /*
    * 重置剩余时间
    *
    * */
    public void resetCountDown() {
        mCountDown = 0;
        starCountDownTime = 0;
    }

    @Override
    public void onCreatePresenter(SendVerifyView sendVerifyView) {
        mModel = new HttpModel<>();
    }

    @Override
    protected void onSuccess(String requestUrl, SendVerifyView mView, BaseDataBean data) {
        XToast.makeImg("验证码已发送").smileImg().show();
        mView.codeHasBeenSent();
    }

    public void getVerify(String phoneNum, String type) {

        //1.每秒钟更新UI剩余秒数，
        starCountDownTime = System.currentTimeMillis();
        mCountDown = MAX_COUNT_DOWN;
        mView().startedCountDown();//通知view开始倒计时
        //2.到0归零，通知UI恢复到可发送状态。
        new VerifyCountDownTimer(MAX_COUNT_DOWN * 1000, 1000).start();

        Map<String, String> map = new HashMap<>();
        map.put("account", phoneNum);
        map.put("type", type);
        mModel.postData(BaseDataBean.class, "https://www.laundry-api.example/index.php/Api/RegisterLog/sendVerify", map, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once mView() returns null, the timer cancels itself instead of calling the view.
            if (mView() == null) {
                cancel();
            } else {
                // Integer division floors the seconds, so 45 800 ms left shows as 45.
                mView().countDown((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Guarded because the view may be gone by the time the 60 seconds have passed.
            if (mView() != null) {
                mView().recoverState();
            }
        }
    }

}

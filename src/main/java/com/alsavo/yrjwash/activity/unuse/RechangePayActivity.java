/*
 * Lets the user pay an amount passed in the launching intent by one of two routes offered by a
 * ThreePayView, handing the work to ThreePayPresenter. prepare reads money and order_sn and builds
 * the presenter, and create makes this activity the view's choice listener. chooseListener shows
 * loading and starts the chosen payment, and the presenter reports the outcome through
 * ThreePayState. For the second route the presenter can hand over a broadcast receiver, which this
 * activity registers and unregisters in onDestroy.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.ThreePayPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ThreePayIView;
import com.alsavo.yrjwash.view.ThreePayView;

import xhh.mvp.view.toast.XToast;

@Deprecated
public class RechangePayActivity extends BaseActivity implements ThreePayView.OnChooseListener ,ThreePayIView {

    ThreePayView threePayView;

    private String money;
    private String order_sn;
    private ThreePayPresenter mThreePayPresenter;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void prepare() {
        // Either extra is null when the intent omits it; both are passed on to the presenter as
        // they are.
        money=getIntent().getStringExtra("money");
        order_sn=getIntent().getStringExtra("order_sn");

        mThreePayPresenter=new ThreePayPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_rechange_pay;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("选择支付方式");

        threePayView.setOnChooseListener(this);
        threePayView.setPrice("￥"+money);
    }

    /**
     * what selects the route: 0 calls aliPay and 1 calls wxPayForGenerateReservation, both with
     * the same order number and amount; any other value does nothing and shows no loading.
     */
    @Override
    public void chooseListener(int what, View v) {
        switch (what){
            case 0://支付宝
                showLoading();
                mThreePayPresenter.aliPay("余额充值","支付详情",money,order_sn,
                        "https://pay.example/index.php/Api/Member/alipayNotify");
                break;
            case 1://微信
                showLoading();
                Log.e("RechangePayActivity", "chooseListener: 支付情况order_sn："+order_sn+"\tmoney"+money );
                mThreePayPresenter.wxPayForGenerateReservation(order_sn,money,
                        "https://pay.example/index.php/Api/Member/wXinNotify");
                break;
        }
    }

    @Override
    public void chooseListenerBt(int what, View v) { }

    @Override
    public void ThreePayState(int payType, int payCode) {
        if (payCode==0){
            switch (payType){
                case 0:
                    if (payCode==0){
                        XToast.makeImg("支付成功").smileImg().show();
                    }
                    break;
                case 1:
                    if (payCode==0){
                        XToast.makeImg("支付成功").smileImg().show();
                    }
                    break;
            }
            finish();
        }else {
            dismissLoading();
            XToast.make("支付失败").show();
        }
    }

    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        broadcastReceiver=receiver;
        //注册微信支付成功的广播
        registerReceiver(receiver,intentFilter,null, null);
    }

    @Override
    protected void onDestroy() {
        // Unregistering is skipped when no receiver was registered, as when leaving without
        // choosing the second route.
        super.onDestroy();

        //微信支付页面取消注册
        if (broadcastReceiver!=null){
            unregisterReceiver(broadcastReceiver);
        }
    }
}

/*
 * Gathers what an implementer supplies while an order is created: it receives
 * CreateOrder.DataBean, answers agreement as a boolean, and handles refresh and navigation calls.
 */
package com.alsavo.yrjwash.netbase.iview;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;

/**
 * The caller builds the BroadcastReceiver and IntentFilter and passes both in, so the implementer
 * decides where and when they are registered.
 */
public interface CreateOrderIview extends BaseIView{
    /**
     * 生成订单数据
     * @param postData
     */
    void gotoopay(CreateOrder.DataBean postData);

    /**
     * 是否同意协议
     * @return
     */
    boolean agreeWithTheProtocol();

    /**
     * 跳转提现页面
     */
    void goToCashRefund();

    /**
     * 刷新页面数据
     */
    void refreshData();

    /**
     * 注册微信广播
     */
    void registerWxPayMessageBroadcastReceiver(BroadcastReceiver mWxReceiver, IntentFilter weChatFilter );

    /**
     * 微信支付回调结果
     * @param foo
     */
    void wxPayCallBack(int foo);

}

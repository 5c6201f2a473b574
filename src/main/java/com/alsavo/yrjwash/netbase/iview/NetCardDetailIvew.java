/*
 * Payment callbacks. The view gets the created order's data with an int type, registers a receiver
 * and filter that the caller supplies, and later receives the pay error code.
 */
package com.alsavo.yrjwash.netbase.iview;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CreateOrder;

public interface NetCardDetailIvew extends BaseIView {

    void gotoopay(CreateOrder.DataBean dataBean, int type);

    //注册微信支付广播
    void registerWxPayMessageBroadcastReceiver(BroadcastReceiver receiver, IntentFilter intentFilter);

    //微信支付回调状态
    void wxPayCallBack(int errCode);
}

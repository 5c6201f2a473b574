/*
 * Adds to BaseIView ThreePayState, which takes two int codes, and a hook through which the caller
 * passes a BroadcastReceiver and an IntentFilter for the view to register.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.alsavo.yrjwash.base.BaseIView;

public interface ThreePayIView extends BaseIView {

    void ThreePayState(int latCode, int payType);

    /**
     * 注册微信支付回调广播
     * @param receiver
     * @param filter
     */
    void registerWxPayMessageBroadcastReceiver(BroadcastReceiver receiver, IntentFilter filter);
}

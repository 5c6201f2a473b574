/*
 * Application entry that registers itself for activity lifecycle callbacks when created. It then
 * starts ShareSDK, creates the WeChat API with APP_ID and registers it, and turns on JPush logging
 * before starting JPush. Of the callbacks, only creation and destruction do anything: each prints
 * the activity's class name to standard output.
 */
package com.alsavo.yrjwash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.milatec.frame.config.WeApplication;

public class QXApplication extends WeApplication implements Application.ActivityLifecycleCallbacks {

	// IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    // APP_ID 替换为你的应用从官方网站申请到的合法appID
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    @Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(this);//注册Activity生命周期事件回调接口
		
		ShareSDK.initSDK(getApplicationContext());

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);

		// 将该app注册到微信
		api.registerApp(APP_ID);
		
		// ShareSDK is started a second time here, with the application itself rather than its
		// application context.
		ShareSDK.initSDK(this);
		JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
	}
	
	@Override  
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {  
        // Prints each created activity's full class name between marker lines, which gives a trace
        // of the order screens are created in.
        System.out.println("onActivityCreated:\n"+activity.getClass().getName()+"\n======");  
    }  
  
    @Override  
    public void onActivityDestroyed(Activity activity) {  
        System.out.println("onActivityDestroyed:\n"+activity.getClass().getName()+"\n========");  
    }  
  
    @Override  
    public void onActivityPaused(Activity activity) {  
    }  
  
    @Override  
    public void onActivityResumed(Activity activity) {  
  
    }  
  
    @Override  
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {  
    }  
  
    @Override  
    public void onActivityStarted(Activity activity) {  
    }  
  
    @Override  
    public void onActivityStopped(Activity activity) {  
    }  
	
}

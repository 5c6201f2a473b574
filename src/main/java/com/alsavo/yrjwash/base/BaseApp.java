/*
 * Application class that sets up libraries when the process starts. When the class loads, it
 * installs a default pull-to-refresh header. onCreate then installs MultiDex, sets Glide's tag id
 * and initialises xUtils. Push, map and WeChat setup sit in static methods that onCreate does not
 * call, so other code has to call them, and getWxApi stays null until registToWX runs.
 */
package com.alsavo.yrjwash.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashSet;
import java.util.Set;

import org.xutils.x;

import xhh.mvp.APP;

public class BaseApp extends APP {


    private static IWXAPI mWxApi; //微信

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        //设置Glide使用的tag id
        ViewTarget.setTagId(R.id.glide_tag);

        //初始化
        initMethod();

        // 生命周期日志显示关闭
        ActivityLifecycleManage.using(this).setIsPrintLifecycleLog(false);
    }

    static {
//设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each SmartRefreshLayout that has no header of its own gets one from here. The
                // layout's colours are set, and a classic header is returned that translates with
                // the content.
                layout.setPrimaryColorsId(R.color.layout_bg, R.color.colorPrimary);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });

    }


    /**
     * 极光推送初始化
     */
    public static void initJiguang() {
        // Debug logging is off. init has to come before the tag and alias calls below.
        JPushInterface.setDebugMode(false); //关闭调试
        JPushInterface.init(getApp());
        System.out.println("-------------------BaseApp 极光推送初始化");
        /**
         * 给用户设置唯一标识
         */
        String m_id = UserSp.getInstance().getKEY_USER_ID();//获取用户ID

        // The user id serves as both the only tag and the alias; 1 is the sequence number passed
        // to both JPush calls.
        Set<String> set = new HashSet<String>();//标签集合
        set.add(m_id);
        JPushInterface.setTags(getApp(), 1, set);
        JPushInterface.setAlias(getApp(), 1, m_id);
    }

    /**
     * 百度地图的初始化
     */
    public static void initBaidu() {
        SDKInitializer.initialize(getApp());
    }

    /**
     * xUtils初始化
     */
    public static void initMethod() {
        x.Ext.init(getApp());
    }

    /**
     * 注册到微信
     */
    public static void registToWX() {
        // The true flag turns on signature checking; the app id is then registered so calls
        // through mWxApi can reach WeChat.
        mWxApi = WXAPIFactory.createWXAPI(getApp(), "WX_APP_ID_PLACEHOLDER", true);
        //把应用的appid 注册到微信
        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Null until registToWX has run.
     */
    public static IWXAPI getWxApi() {
        return mWxApi;
    }


}

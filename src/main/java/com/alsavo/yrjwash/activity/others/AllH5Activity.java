/*
 * Shows a web page in a WebView, taking its URL, title, optional title-bar action text and a
 * return-to-home flag from the launching Intent. create reads those extras. onCreate configures
 * the WebView, loads the URL and registers a receiver for "SHARE_SUCCESS" broadcasts. Page script
 * calls the "vitamio" bridge either to jump to the home screen or to pass share data as JSON; that
 * JSON sets mShareDataBean and nextUrl, which the share callbacks and the receiver read later.
 * Share results reload or redirect the page according to the shared CommonUtil.APPBACK value.
 */
package com.alsavo.yrjwash.activity.others;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.localdata.ShareData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShareDataBean;
import com.alsavo.yrjwash.util.AndroidBug5497Workaround;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.OtherUtil;
import com.alsavo.yrjwash.util.Utils;

public class AllH5Activity extends BaseActivity {

    @BindView(R.id.articleWebView)
    WebView articleWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.title_back_tv)
    TextView titleBackTv;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;

    private String title;
    private String activityUrl;
    private String titleFun;
    /**
     * Any non-empty value sends back navigation to MainHome2Activity and finishes this screen.
     * This applies to the title back button, and to the hardware back key once web history is used
     * up.
     */
    private String codeBack;

    private ShareData mShareData = new ShareData();
    /**
     * Stays null until the page calls openSpecifiedPage with an empty appId and non-empty JSON;
     * shareItemCallBack reads its back field, so a share has to start from page data.
     */
    private ShareDataBean mShareDataBean;
    private Gson gson = new Gson();
    private BroadcastReceiver mBroadcastReceiver = null;

    /**
     * Taken from the "next" field of the page's share JSON; the broadcast receiver appends "/mop/"
     * and the user id before loading it.
     */
    private String nextUrl;
    /**
     * Written with the string returned by CommonUtil.postShareSuccess or passed to the share
     * confirm listeners.
     */
    private String appBack = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        title = getIntent().getStringExtra("title");
        codeBack = getIntent().getStringExtra("codeBack");
        titleFun = getIntent().getStringExtra("titleFun");
        // A non-empty titleFun shows as blue action text that opens ContactUsActivity; otherwise
        // the action view is removed from layout.
        if (!Utils.isEmpty(titleFun)) {
            titleFunTv.setText(titleFun);
            titleFunTv.setTextColor(getResources().getColor(R.color.blue));
        } else {
            titleFunTv.setVisibility(View.GONE);

        }
        if (!Utils.isEmpty(title))
            addTitleName(title);
        activityUrl = getIntent().getStringExtra("url");
        System.out.println("--------------AllH5Activity url：" + activityUrl);

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        WebSettings webSettings = articleWebView.getSettings();
        // Cached copies are used even when stale, and the network is used only when nothing is
        // cached, which is why each refresh path calls clearCache(true) before reloading.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);//添加js:
        webSettings.setDomStorageEnabled(true);  // 设置DOM Storage缓存
        webSettings.setUseWideViewPort(true); // 设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        AndroidBug5497Workaround.assistActivity(this);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//JavaScript can open windows automatically

        //绑定接口,获取页面方法
        articleWebView.addJavascriptInterface(new JavaScriptInterface(this), "vitamio");
        articleWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);//更新进度条进程
                // The bar hides only at exactly 100, so any later navigation reporting a lower
                // value shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        articleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading in the same WebView and returning true keeps every link inside this
                // screen, and each link becomes a history entry that onKeyDown walks back through.
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });
        articleWebView.loadUrl(activityUrl);
        //自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lifting the gesture requirement lets the bgMusic play() script in onResume start
            // audio without a tap; the method exists only from JELLY_BEAN_MR1, hence the version
            // check.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        /**
         * app返回刷新
         */
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int key = -1;
                    // APPBACK becomes an action key: "1" gives 0, "2" gives 2, "0" gives 1, and
                    // any other value gives -1; the second switch acts only on 0 and 2. For
                    // example, with APPBACK "1", nextUrl "N" and user id 42, it loads "N/mop/42".
                    switch (CommonUtil.APPBACK) {
                        case "0":
                            key = 1;
                            break;
                        case "1":
                            key = 0;
                            break;
                        case "2":
                            key = 2;
                            break;
                    }
                    switch (key) {
                        case 0:
                            if (!Utils.isEmpty(nextUrl)) {
                                articleWebView.loadUrl(nextUrl + "/mop/" + UserSp.getInstance().getKEY_USER_ID());
                            }
                            break;
                        case 2:
                            articleWebView.clearCache(true);
                            articleWebView.loadUrl(activityUrl);
                            break;
                    }
                }
            };
            // Created only while the field is null and unregistered in onDestroy, so each activity
            // instance holds at most one registration; the null scheduler delivers onReceive on
            // the main thread.
            registerReceiver(mBroadcastReceiver, new IntentFilter("SHARE_SUCCESS"), null, null);
        }

    }

    @OnClick({R.id.title_back_tv, R.id.title_fun_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_tv:
                if (!Utils.isEmpty(codeBack)) {
                    startActivity(new Intent(this, MainHome2Activity.class));
                    finish();
                } else {
                    actionKey(KeyEvent.KEYCODE_BACK);
                }
                break;
            case R.id.title_fun_tv:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
        }
    }

    //模拟点击键盘事件
    public void actionKey(int keyCode) {
        // sendKeyDownUpSync cannot be called from the main thread, so it runs on a new thread. The
        // injected BACK key reaches onKeyDown, which walks web history first. Exceptions are
        // printed and dropped.
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("keyCode",keyCode +"-"+articleWebView.canGoBack() );
        // Order matters: web history first, then the codeBack redirect, then default handling.
        // With codeBack set and two pages loaded, the first back returns to page one and the
        // second opens MainHome2Activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && articleWebView.canGoBack()) {
            articleWebView.goBack();//网页返回
            return true;//消费此事件
        }
        if (!Utils.isEmpty(codeBack) && keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainHome2Activity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void shareComplete(int Platform) {
        // Refreshes only when APPBACK is "2", the same rule as the receiver's key 2, clearing the
        // cache so the reload is not served from it.
        if (CommonUtil.APPBACK.equals("2")) {
            articleWebView.clearCache(true);
            articleWebView.loadUrl(activityUrl);
        }
    }

    @Override
    public void shareItemCallBack(View v, String type, int position) {
        super.shareItemCallBack(v, type, position);

        String shareTypeId = "";
        // Maps the chosen share label to ids "1" through "5". The first two labels return without
        // posting when OtherUtil.isWebchatAvaliable is false; an unmatched label posts an empty
        // id.
        switch (type) {
            case "微信": {
                shareTypeId = "1";
                if (!OtherUtil.isWebchatAvaliable(this))
                    return;
                break;
            }
            case "朋友圈": {
                shareTypeId = "2";
                if (!OtherUtil.isWebchatAvaliable(this))
                    return;
                break;
            }
            case "QQ": {
                shareTypeId = "3";
                break;
            }
            case "QQ空间": {
                shareTypeId = "4";
                break;

            }
            case "微博": {
                shareTypeId = "5";
                break;
            }
        }
        // Reports the page's back value, the user id and the type id; this dereferences
        // mShareDataBean, which only openSpecifiedPage sets.
        appBack = CommonUtil.postShareSuccess(mShareDataBean.getBack(), UserSp.getInstance().getKEY_USER_ID(), shareTypeId, null);
    }

    public class JavaScriptInterface {
        public Activity mContext;

        public JavaScriptInterface(Activity context) {
            this.mContext = context;
        }

        /**
         * 与js交互时用到的方法，在js里直接调用的
         */

        @JavascriptInterface
        public void openSpecifiedPage(String appId, String json) {
            Log.i("openSpecifiedPage", appId);
            // A non-empty appId opens the home screen with that id and finishes; only when it is
            // empty is the JSON parsed.
            if (!Utils.isEmpty(appId)) {
                startActivity(new Intent(mContext, MainHome2Activity.class).putExtra("appId", appId));
                finish();
            } else {
                Log.i("json:++++1", json);
                if (Utils.isEmpty(json)) return;
                mShareDataBean = gson.fromJson(json, ShareDataBean.class);
                nextUrl = mShareDataBean.getNext();
                String sign = mShareDataBean.getSign();
                int signType = -1;
                // Sign "1" fills the reused mShareData (fields overwritten each call) and shows
                // the share dialog with ShareType "1". Sign "2" hands shareimg and back to
                // CommonUtil.shareWXFriendAndCircle, and both listeners store the returned string
                // in appBack. Other signs only update mShareDataBean and nextUrl.
                switch (sign) {
                    case "1":
                        signType = 0;
                        break;
                    case "2":
                        signType = 1;
                        break;
                }
                switch (signType) {
                    case 0:
                        mShareData.title(mShareDataBean.getTitle())
                                .ShareType("1")
                                .imageUrl(mShareDataBean.getBigimg())
                                .smallimageUrl(mShareDataBean.getSmallimg())
                                .summary(mShareDataBean.getDesc())
                                .goToUrl(mShareDataBean.getLink());
                        showShareDialog(mShareData);
                        break;
                    case 1:
                        CommonUtil.shareWXFriendAndCircle(mContext, mShareDataBean.getShareimg(), mShareDataBean.getBack(), new CommonUtil.FriendConfirmListener() {
                            @Override
                            public void onClick(View v, String date) {
                                appBack = date;
                            }
                        }, new CommonUtil.CircleConfirmListener() {
                            @Override
                            public void onClick(View v, String date) {
                                appBack = date;
                            }
                        });
                        break;
                }
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
        String js = "(function(){ " +
                "var myAuto = document.getElementById('bgMusic'); " + //1、通过Id获取对象
                "myAuto.play(); " +  //2、根据事件类型调用相应的API方法
                "})()";
        // A "javascript:" URL runs the script in the current page without navigating; here it
        // plays the element with id bgMusic, and onPause pauses it the same way.
        articleWebView.loadUrl("javascript: " + js);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause","onPause");
        String js = "(function(){ " +
                "var myAuto = document.getElementById('bgMusic'); " + //1、通过Id获取对象
                "myAuto.pause(); "+  //2、根据事件类型调用相应的API方法
                "})()";
        articleWebView.loadUrl("javascript: " + js);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flushes cookies to storage before the WebView is torn down.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        //解绑窗口
        articleWebView.setWebChromeClient(null);
        //解绑客户端
        articleWebView.setWebViewClient(null);
        //关闭js接口
        articleWebView.getSettings().setJavaScriptEnabled(false);
        //清除缓存
        articleWebView.clearCache(true);
        // Unregistering before destroy stops later "SHARE_SUCCESS" broadcasts from reaching a
        // destroyed WebView.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        // Called last because every step above still uses the WebView.
        articleWebView.destroy();
    }

    @Override
    public void onWbShareSuccess() {
        // Uses the same APPBACK "2" rule as shareComplete: clear the cache, then reload the
        // original URL.
        if (CommonUtil.APPBACK.equals("2")) {
            articleWebView.clearCache(true);
            articleWebView.loadUrl(activityUrl);
        }
    }

}

/*
 * Shows a web page in a WebView with a progress bar and a title taken from the launching intent,
 * and lets the page's script jump to the main home screen. startToThis writes the title and URL
 * into the intent, prepare reads them back, and create configures the WebView and loads the URL.
 * Back key presses walk the page history first, and onDestroy removes all cookies and detaches the
 * WebView clients.
 */
package com.alsavo.yrjwash.activity.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.jsToAndroid.AddJsInterfaceUtil;
import com.alsavo.yrjwash.util.Utils;

public class AdvertisingUrlActivity extends BaseActivity{

    @BindView(R.id.articleWebView)
    WebView articleWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String url;
    private String mTitleText;

    @Override
    protected void prepare() {
        super.prepare();
        // The keys "title" and "url" must match those written by startToThis; a missing extra
        // leaves the field null.
        mTitleText = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    public static void startToThis(Context context,String title,String url){
        Intent intent = new Intent(context,AdvertisingUrlActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_advertising_url;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName(mTitleText);

        WebSettings webSettings = articleWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDomStorageEnabled(false);
        webSettings.setJavaScriptEnabled(true);//添加js:
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//JavaScript can open windows automatically
        // Two script bridges are attached: whatever AddJsInterfaceUtil registers, and the
        // JavaScriptInterface below under the name vitamio, so page script can call
        // vitamio.openSpecifiedPage(appId).
        AddJsInterfaceUtil.addJavascriptInterface(articleWebView, this);

        //绑定接口,获取页面方法
        articleWebView.addJavascriptInterface(new JavaScriptInterface(),"vitamio");
        articleWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);//更新进度条进程
                // Hidden only at exactly 100; any lower value, such as a new page starting after a
                // finished one, shows the bar again.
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
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }
        });
        articleWebView.loadUrl(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All cookies are removed when this screen closes, so later WebView pages in the process
        // start without them; createInstance comes first because CookieSyncManager.getInstance
        // needs an existing instance.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        //解绑窗口
        articleWebView.setWebChromeClient(null);
        //解绑客户端
        articleWebView.setWebViewClient(null);
        //关闭js接口
        articleWebView.getSettings().setJavaScriptEnabled(false);
        //清除缓存
        articleWebView.clearCache(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when there is none does the key go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && articleWebView.canGoBack()) {
            articleWebView.goBack();//网页返回
            return true;//消费此事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the main home screen without finishing this one.
     */
    public void onViewClicked() {
        startActivity(new Intent(this, MainHome2Activity.class));
    }

    /**
     * 拦截返回键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Called by page script through the vitamio bridge; an empty appId does nothing, otherwise the
     * main home screen opens with appId as an extra and this screen finishes.
     */
    private class JavaScriptInterface {
        @JavascriptInterface
        public void openSpecifiedPage(String appId) {
            Log.i("openSpecifiedPage", appId);
            if (!Utils.isEmpty(appId)) {
                startActivity(new Intent(AdvertisingUrlActivity.this, MainHome2Activity.class).putExtra("appId", appId));
                finish();
            }
        }
    }
}

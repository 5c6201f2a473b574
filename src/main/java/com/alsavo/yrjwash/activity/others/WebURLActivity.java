/*
 * Opens the page given by the url extra in a WebView with JavaScript and DOM storage turned on.
 * startToThis packs title and url into the intent, and prepare reads them back. create then sets
 * up the view: a progress bar follows load progress, every link loads inside the same WebView, and
 * a JavaScript bridge is attached. The back key walks back through the WebView's history before it
 * leaves the activity.
 */
package com.alsavo.yrjwash.activity.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.jsToAndroid.AddJsInterfaceUtil;

import xhh.mvp.view.toast.XToast;

public class WebURLActivity extends BaseActivity {

    WebView articleWebView;
    ProgressBar progressBar;

    private String mTitleText;
    private String url;

    @Override
    protected void prepare() {
        super.prepare();

        mTitleText = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    /**
     * The extra keys here must match those read in prepare; a null title or url is passed through
     * unchanged.
     */
    public static void startToThis(Context context, String title, String url) {
        Intent in = new Intent(context, WebURLActivity.class);
        in.putExtra("title", title);
        in.putExtra("url", url);
        context.startActivity(in);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName(mTitleText);
        // Looked up here rather than bound, so these fields stay null until create runs; onKeyDown
        // relies on articleWebView being set.
        articleWebView = findViewById(R.id.articleWebView);
        progressBar = findViewById(R.id.progressBar);

        WebSettings webSettings = articleWebView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Attached before the first loadUrl below, so the first page can already reach the bridge.
        AddJsInterfaceUtil.addJavascriptInterface(articleWebView, this); //借助实现交互的函数

        articleWebView.setWebChromeClient(new WebChromeClient() {  //进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides; any lower value, such as a new page starting to load,
                // shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        articleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps every navigation inside
                // this activity instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Called last, so the first load already uses the settings, clients and bridge set above.
        articleWebView.loadUrl(url);
    }

    /**
     * 一定要有，否则不能交互
     */
    @JavascriptInterface
    public void jstoAndroid(){   //js调起android，不必传参，弹出个窗
        XToast.make("JS_调起android：弹窗").show();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    //在安卓设备上复写KeyDown的时候记得一定要做webview.canGoBack()的判断，只有当回退栈里面有页面时才能返回，否则回退到最后就直接调用finish()方法了，退出了当前activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, and a back press with empty history, go to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && articleWebView.canGoBack()) {    //改写物理按键——返回的逻辑
            articleWebView.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

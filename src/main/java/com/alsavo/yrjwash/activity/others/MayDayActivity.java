/*
 * Shows one fixed web page in a WebView with JavaScript turned on. It also gives the page a bridge
 * object named "vitamio" whose method can open a native wallet screen or the main home and then
 * close this one. create() reads the "title" and "url" extras into the title bar and fields.
 * onCreate binds the views, sets up the WebView with no caching, attaches the progress and
 * navigation clients, and loads activityUrl last. The back key walks the web history before
 * leaving, and onDestroy wipes cookies and cache.
 */
package com.alsavo.yrjwash.activity.others;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;
import com.alsavo.yrjwash.activity.wallet.RedPackageActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.util.Utils;

public class MayDayActivity extends BaseActivity {

    /**
     * The view fields are filled by MayDayActivity_ViewBinding through ButterKnife.bind in
     * onCreate, and unbind sets them back to null.
     */
    TextView titleBackTv;
    TextView titleNameTv;
    TextView titleFunTv;
    WebView articleWebView;
    /**
     * Holds the "url" extra read in create(); the page loaded in onCreate comes from activityUrl
     * instead.
     */
    private String url;
    ProgressBar progressBar;

    //私有变量
    private String activityUrl = "https://www.laundry-app.example/Home/BigWheel/index";

    private String mTitleText;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        mTitleText = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // The empty-string concatenation turns a missing "title" extra into the literal text
        // "null" rather than passing null to addTitleName.
        addTitleName("" + mTitleText);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // All settings are applied before loadUrl at the end of onCreate, so the first page
        // already loads with them.
        WebSettings webSettings = articleWebView.getSettings();

        //清除WebView缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // With the cache mode and app cache off, every load goes to the network instead of showing
        // a stored copy.
        webSettings.setAppCacheEnabled(false);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        articleWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The page reaches the bridge as the global "vitamio". Only methods marked
        // @JavascriptInterface are visible to the script.
        articleWebView.addJavascriptInterface(new JavaScriptInterface(), "vitamio");
        articleWebView.setWebChromeClient(new WebChromeClient() {
            // The bar follows the load percentage from 0 to 100. It hides at 100 and shows again
            // when a new load starts below 100.
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        // Each link is loaded again in this same WebView. Returning true tells the WebView the URL
        // was handled, so no external browser is asked to open it.
        articleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });


        articleWebView.loadUrl(activityUrl);
    }

    /**
     * JS调用方法
     */
    private class JavaScriptInterface {

        @JavascriptInterface
        public void openSpecifiedPage(String index) {
            Log.i("openSpecifiedPage", index);
            if (!Utils.isEmpty(index)) {
                // 65535 is the largest char value and matches no case below, so an unknown code
                // reaches the default branch and returns without navigating.
                char pageIndex = 65535;
                // The switch first uses the string hash and then an equals check. "1", "2" and "3"
                // hash to 49, 50 and 51. For example, "2" hashes to 50, passes equals, sets
                // pageIndex to 1 and opens the coupon list.
                switch (index.hashCode()) {
                    case 49:
                        if (index.equals("1")) {
                            pageIndex = 0;
                            break;
                        }
                        break;
                    case 50:
                        if (index.equals("2")) {
                            pageIndex = 1;
                            break;
                        }
                        break;
                    case 51:
                        if (index.equals("3")) {
                            pageIndex = 2;
                            break;
                        }
                        break;
                }
                switch (pageIndex) {
                    case 0:
                        startActivity(new Intent(MayDayActivity.this, RedPackageActivity.class));
                        finish();
                        return;
                    case 1:
                        startActivity(new Intent(MayDayActivity.this, CouponListActivity.class));
                        finish();
                        return;
                    case 2:
                        startActivity(new Intent(MayDayActivity.this, MyWalletActivity.class));
                        finish();
                        return;
                    default:
                        return;
                }
            } else {
                MayDayActivity.this.startActivity(new Intent(MayDayActivity.this, MainHome2Activity.class));
                MayDayActivity.this.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && articleWebView.canGoBack()) {
            articleWebView.goBack(); //返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);//退出H5界面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager =
                CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        //清空缓存
        articleWebView.setWebChromeClient(null);
        articleWebView.setWebViewClient(null);
        articleWebView.getSettings().setJavaScriptEnabled(false);
        articleWebView.clearCache(true);
    }
}

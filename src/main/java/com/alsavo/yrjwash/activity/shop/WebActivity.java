/*
 * Loads a page for the current user in a Tencent SDK WebView and polls a server endpoint once a
 * second until it answers with status 1. On that answer it passes a link built from sharedUrl and
 * the returned relation_id to Utils.gotoShop, stops the timer and closes the screen. onDestroy
 * also cancels the timer, so polling stops when the screen is closed early.
 */
package com.alsavo.yrjwash.activity.shop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WebActivity extends AppCompatActivity {
    WebView webView;
    /**
     * onCreate appends the user id from UserSp to the end of this string, after the m_id parameter
     * name.
     */
    String url = "https://container.api.taobao.com/container?appkey=YOUR_APP_KEY&m_id=";
    String url1 = "https://www.baidu.com";
    private String clickUrl = "";
    private String sharedUrl = "";
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        if (getIntent().getStringExtra("clickUrl") != null) {
            clickUrl = getIntent().getStringExtra("clickUrl");
        }
        if (getIntent().getStringExtra("sharedUrl") != null) {
            sharedUrl = getIntent().getStringExtra("sharedUrl");
        }
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode fits the page width to the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        Log.d("mid是", UserSp.getInstance().getKEY_USER_ID());
        webView.loadUrl(url + UserSp.getInstance().getKEY_USER_ID());
        // poll the authorization status every second
        timer = new Timer();
        // With delay 0 and period 1000 ms, the first poll runs at once on the timer's thread and
        // then every second until cancel.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestAuth();

            }
        }, 0, 1000);
        requestAuth();
    }

    public void requestAuth() {
        // Each call posts m_id to the endpoint; the reply arrives asynchronously, so several
        // requests can be pending when responses are slow.
        RequestParams requestParams = new RequestParams("https://api.laundry.example/api/Tbk/isAuthorization");
        requestParams.addBodyParameter("m_id", UserSp.getInstance().getKEY_USER_ID());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Log.d("授权返回数据是", result.toString());
                    int status = result.getInt("status");
                    // Any status other than 1 changes nothing and polling continues; a reply
                    // without status throws JSONException and is ignored by the catch.
                    if (status == 1) {
                        // The link is a fixed scheme prefix, then sharedUrl, then &relation_id=
                        // and the returned value, so sharedUrl is expected to already contain a
                        // query string.
                        Utils.gotoShop(WebActivity.this, "taobao:" + sharedUrl + "&relation_id=" + result.getString("relation_id"));
                        // Cancelling stops further ticks, but replies to requests already sent can
                        // still arrive.
                        timer.cancel();
                        finish();
                    }
                } catch (JSONException e) {
                }
            }

            // Network errors are ignored; the next timer tick sends the request again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    public void back_button(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer.cancel may be called more than once, so cancelling here after a successful poll
        // already cancelled the timer has no further effect.
        if (timer != null) {
            timer.cancel();
        }
    }
}

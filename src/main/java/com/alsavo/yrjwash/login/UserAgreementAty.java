/*
 * Shows an HTML article fetched from the server in a WebView, with the article chosen by the
 * integer extra "OK": 1 requests the registration agreement and 2 the coupon usage notes.
 * initialized() reads the title and that code, requestData() creates the Article client,
 * onCreate() sets the title and starts the request, and onComplete() loads the returned content.
 */
package com.alsavo.yrjwash.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Article;

import java.util.Map;

/**
 * 功能: 用户协议  || 用户须知
 */
public class UserAgreementAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    private String from;
    /**
     * Article selector taken from the extras; any value other than 1 or 2 sends no request.
     */
    private int OK = 0;
    @ViewInject(R.id.article_web_view)
    private WebView article_web_view;
    private Article article;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText(from);
        showProgressDialog();
        // Calls article, which requestData() creates, so that method must have run before this
        // point.
        if(1==OK){
            article.registerAgreement(this);
        }else if(2==OK){
            article.couponUsed(this);
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        // Both replies share one shape, a "data" object holding an HTML "content" string, which is
        // loaded as UTF-8 text/html with no base URL.
        if (requestUrl.endsWith("registerAgreement")) {
            Map<String, String> map_data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            article_web_view.loadDataWithBaseURL(null, map_data.get("content"), "text/html", "utf-8", null);
        }else if(requestUrl.endsWith("couponUsed")){
            Map<String, String> map_data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            article_web_view.loadDataWithBaseURL(null, map_data.get("content"), "text/html", "utf-8", null);
        }

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_user_agreement;
    }

    @Override
    protected void initialized() {
        from = getIntent().getExtras().getString("from");
        // Bundle.getInt returns 0 when the key is absent, which matches neither article.
        OK = getIntent().getExtras().getInt("OK");
    }

    @Override
    protected void requestData() {
        article = new Article();
    }
}

/*
 * Shows one help topic. The title comes from the "staus" extra, and the body is fetched by
 * "help_id" through Help.helpInfo. The reply comes back to this screen's onComplete and is
 * rendered as HTML in the WebView. initialized fills the fields, so it has to run before
 * onCreate's setText and before requestData, which uses both help and help_id.
 */
package com.alsavo.yrjwash.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Help;

import java.util.Map;

/**
 * 帮助详情: the help topic whose title ("staus") and id ("help_id") HelpCenterAty passes.
 */
public class xieyi_aty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.article_web_view)
    private WebView article_web_view;
    private Help help;
    private String staus;
    private String help_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // staus is only filled in initialized, so this line relies on the base onCreate having
        // called it by now.
        title_tv.setText(staus);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_xieyi;
    }

    @Override
    protected void initialized() {
        staus = getIntent().getStringExtra("staus");
        help_id = getIntent().getStringExtra("help_id");
        help = new Help();
    }

    @Override
    protected void requestData() {
        showProgressDialog();
        // Passing this makes the reply arrive in onComplete below.
        help.helpInfo(help_id, this);
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("helpInfo")) {
            // The HTML is read from "content" inside "data", as for the article pages.
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            article_web_view.loadDataWithBaseURL(null, data.get("content"), "text/html", "utf-8", null);
        }
    }
}

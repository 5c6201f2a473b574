package com.alsavo.yrjwash.jsToAndroid;

import android.webkit.WebView;

import com.alsavo.yrjwash.base.BaseActivity;

/**
 * 注入类
 */
public class AddJsInterfaceUtil {
    /***
     * 为 WebView指定 加载一个 自定义的类
     * @param webView
     * @param mActivity
     */
    public static void addJavascriptInterface(WebView webView, BaseActivity mActivity){
        // Registers a new Notice under the name "Notice"; the mActivity argument is never used.
        webView.addJavascriptInterface( new Notice(), "Notice");
    }
}

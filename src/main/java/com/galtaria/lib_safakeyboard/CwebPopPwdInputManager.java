/*
 * Holds the Context and WebView of one page in private fields that only the constructor sets, so
 * each instance stays tied to the page and WebView it was built with.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.webkit.WebView;

/**
 * Keeps the context and the WebView of one page for the numeric PIN pads (PopupPwdInputWindow,
 * PwdDialog) that the page's scripts drive through JsandAndroidTools. Everything the page asks
 * for goes through JsandAndroidTools.exec, which is hidden code; what is in plain sight is only
 * this constructor.
 */
public class CwebPopPwdInputManager {

    private Context context;
    private WebView webView;

    public CwebPopPwdInputManager(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}

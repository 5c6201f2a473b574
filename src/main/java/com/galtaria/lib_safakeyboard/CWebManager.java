/*
 * Holds one page's Context and WebView in private fields set once by the constructor; with no
 * setters, another page or WebView needs a new instance built with both.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.webkit.WebView;

/**
 * Keeps the context and the WebView of one page for the secure full keyboard
 * (PwdInputEditText) that the page's scripts drive through JsandAndroidTools. Everything the
 * page asks for goes through JsandAndroidTools.exec, which is hidden code; what is in plain
 * sight is only this constructor.
 */
public class CWebManager {

    private Context context;
    private WebView webView;

    public CWebManager(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}

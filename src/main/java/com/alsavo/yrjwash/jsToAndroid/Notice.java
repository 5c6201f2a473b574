/*
 * Exposes toast display to page scripts: AddJsInterfaceUtil registers an instance under the name
 * Notice, and a script call picks a plain, smiling or error toast by its numeric type.
 */
package com.alsavo.yrjwash.jsToAndroid;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import xhh.mvp.view.toast.XToast;

public class Notice {

    Handler handler  = new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void showToast(String toast, int type) {
        // Any type other than 0, 1 or 2 shows nothing.
        switch (type){
            case 0:
                XToast.make(toast).show();
                break;
            case 1:
                XToast.makeImg(toast).smileImg().show();
                break;
            case 2:
                XToast.makeImg(toast).errorImg().show();
                break;
        }
    }
    @JavascriptInterface
    public void showToast(String toast) {
        showToast(toast,0);
    }

    @JavascriptInterface
    public void showDialog() {

    }

}

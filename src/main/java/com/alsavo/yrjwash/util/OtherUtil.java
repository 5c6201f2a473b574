/*
 * Answers whether the WeChat, QQ/TIM and Weibo apps are present, each by asking
 * Utils.isPkgInstalled about the app's package name, and hides the soft keyboard of an activity.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 第三方客户端检查、软键盘
 */
public class OtherUtil {

    /**
     * @return true when WeChat is installed
     */
    public static boolean isWebchatAvaliable(Context context) {
        return Utils.isPkgInstalled(context, "com.tencent.mm");
    }

    /**
     * @return true when QQ (or TIM, which takes QQ shares too) is installed
     */
    public static boolean isQQClientAvailable(Context context) {
        // The second package is checked only when the first is missing.
        return Utils.isPkgInstalled(context, "com.tencent.mobileqq")
                || Utils.isPkgInstalled(context, "com.tencent.tim");
    }

    /**
     * @return true when Weibo is installed
     */
    public static boolean isSinaWeiboAvilible(Context context) {
        return Utils.isPkgInstalled(context, "com.sina.weibo");
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // With no focused view, the decor view stands in: any view attached to the window carries
        // the window token the input manager needs.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

/*
 * Colours the status bar and turns its icons dark, each guarded by the API level the platform
 * needs; call setStatusBarColor with a light colour and then StatusBarLightMode so the icons stay
 * visible.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与浅色模式（深色图标）
 */
public class StatusBarUtil {

    /**
     * @return true from Android 6.0 (API 23): there the status bar can take any colour and show
     * dark icons, so a light bar is possible
     */
    public static boolean isVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * @param colorId 颜色资源id, e.g. R.color.white
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour set below, and without the draw flag the
        // window leaves the bar's background to the system.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * 状态栏深色图标，用于浅色状态栏
     */
    public static void StatusBarLightMode(Activity activity) {
        if (!isVersion()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // OR-ing keeps the other system UI flags already set on the decor view.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

/*
 * Opens the app's own page through a market: URI, showing a toast when no installed app handles
 * that scheme.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import xhh.mvp.view.toast.XToast;

/**
 * 调用系统功能
 */
public class SystemFunction {

    /**
     * 去应用市场给应用评分: opens this app's page in an installed app market.
     */
    public static void giveAMarkForApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // NEW_TASK starts the market in its own task rather than on top of this app's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            XToast.make("未找到应用市场").show();
        }
    }
}

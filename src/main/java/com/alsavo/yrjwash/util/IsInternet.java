/*
 * Two independent helpers: a connectivity query on the active network, and a prompt for when there
 * is no network. The prompt is an AlertDialog for a live activity and a toast otherwise. A weak
 * reference to the last dialog stops a second prompt from opening while one is still showing,
 * without keeping a closed dialog or its activity in memory.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import xhh.mvp.view.toast.XToast;

/**
 * 网络状态检查
 */
public class IsInternet {

    /** the prompt now on screen, so repeated checks do not pile prompts up */
    private static WeakReference<AlertDialog> sShownDialog;

    /**
     * @return true when a network is connected
     */
    public static boolean isNetworkAvalible(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and so false. isConnected also rules out a network that is
        // still connecting.
        return info != null && info.isConnected();
    }

    /**
     * Tells the user there is no network: an activity gets a prompt that leads to the network
     * settings, any other context a toast.
     */
    public static void checkNetwork(final Context context) {
        // A dialog needs an activity window. A finishing activity gets the toast as well.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            XToast.make("网络未连接，请检查网络设置").show();
            return;
        }
        AlertDialog shown = sShownDialog == null ? null : sShownDialog.get();
        if (shown != null && shown.isShowing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("网络未连接")
                .setMessage("当前网络不可用，是否去设置网络？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Started from the activity context, so no new-task flag is needed.
                            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        } catch (ActivityNotFoundException e) {
                            XToast.make("请在系统设置中打开网络").show();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        sShownDialog = new WeakReference<>(dialog);
        dialog.show();
    }
}

/*
 * Wraps two permission flows in dialogs: callPhone confirms a number in an XDialog and then starts
 * a call or the dialer, and takePhoto explains the missing camera permission in an AlertDialog and
 * leads to the app's system settings page. Neither method requests a permission itself; each only
 * checks or explains, and a start that fails shows a toast instead of crashing.
 */
package com.alsavo.yrjwash.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.othershe.nicedialog.XDialog;

import xhh.mvp.view.toast.XToast;

/**
 * 需要权限的操作：打电话、拍照权限说明
 */
public class PermissionUtil {

    /**
     * Asks first, then calls the number: straight away when the call permission is granted,
     * otherwise through the dialer with the number filled in (that needs no permission).
     */
    public static void callPhone(final Activity activity, final String phone, FragmentManager fragmentManager) {
        XDialog.newDialog()
                .setTitle("拨打电话")
                .setMsg(phone)
                .setBtn1("拨打", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        // The permission is checked when the button is pressed, not when the
                        // dialog opens, so a grant made in between is used. Example: granted gives
                        // ACTION_CALL and the call starts; denied gives ACTION_DIAL and the user
                        // still presses call in the dialer.
                        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED;
                        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // ActivityNotFoundException covers a device with no phone app;
                        // SecurityException covers ACTION_CALL being refused despite the check.
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            XToast.make("无法拨打电话").show();
                        }
                    }
                })
                .setBtn2("取消")
                .show2b(fragmentManager);
    }

    /**
     * Explains why the camera permission is needed and offers the app's settings page, where it
     * can be turned on.
     */
    public static void takePhoto(final Activity activity) {
        // Showing a dialog on a finishing activity fails with a bad window token, so the method
        // does nothing then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("需要相机权限")
                .setMessage("拍照需要使用相机权限，请在设置中允许")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package" URI names this app, so the settings screen opens on its
                        // own details page, where its permissions are listed.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            XToast.make("请在系统设置中打开相机权限").show();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

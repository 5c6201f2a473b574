/*
 * Drives a runtime permission request through a fluent object: the setters fill its fields, and
 * builder() acts on the current activity. If every permission is granted, the listener hears 0 at
 * once. With shouldShow set, a permission that needs a rationale yields -2 without asking.
 * Otherwise the request is parked in the static pending slot and the system dialog opens. The
 * activity's result callback must forward to handlerPermissionResult, which matches the request
 * code, clears the slot and reports 0 or -1.
 */
package com.alsavo.yrjwash.util.xpermission.xutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.util.xpermission.xmain.listener.XPermissionsListener;
import com.alsavo.yrjwash.util.xpermission.xmain.utils.Logger;

/**
 * 动态权限申请：requestPermissions() 配置后 builder() 向当前页面申请，
 * 结果经 handlerPermissionResult 回调 XPermissionsListener（0 全部允许，-1 有拒绝，-2 需先说明理由）
 */
public class XPermissions {
    /** The request waiting for its result. */
    private static XPermissions pending;

    private int requestCode;
    private boolean shouldShow;
    /**
     * Empty by default, so builder() without setPermissions finds everything granted and reports 0
     * without asking.
     */
    private String[] permissions = new String[0];
    private XPermissionsListener listener;

    public static XPermissions requestPermissions() {
        return new XPermissions();
    }

    /** Whether every permission is already granted. */
    public static boolean getAuthPermission(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XPermissions setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** When true, a permission the user refused before is not asked again: the listener gets -2. */
    public XPermissions setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
        return this;
    }

    public XPermissions setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public XPermissions setOnXPermissionsListener(XPermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void builder() {
        Activity activity = ActivityLifecycleManage.getInstance().currentActivity();
        // Without a current activity nothing is asked, and the listener is never called.
        if (activity == null) {
            return;
        }
        if (getAuthPermission(activity, permissions)) {
            notifyListener(0);
            return;
        }
        if (shouldShow) {
            // A single permission that needs a rationale stops the whole request, even when the
            // others were never refused.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    notifyListener(-2);
                    return;
                }
            }
        }
        // Only one request can wait at a time: a second builder() before the result replaces this
        // one, and the first listener never hears back.
        pending = this;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Hands the result of the system's permission request to the waiting listener. */
    public static void handlerPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        XPermissions request = pending;
        // A result with another request code, or with nothing pending, is ignored and leaves
        // pending as it is.
        if (request == null || request.requestCode != requestCode) {
            return;
        }
        // Cleared before notifying, so the listener can start a new request from its callback.
        pending = null;
        // An empty result array counts as refused; otherwise any single denial gives -1, e.g.
        // {GRANTED, DENIED} gives -1.
        int state = grantResults.length == 0 ? -1 : 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                state = -1;
            }
        }
        Logger.log("XPermissions " + requestCode + " -> " + state);
        request.notifyListener(state);
    }

    private void notifyListener(int state) {
        if (listener != null) {
            listener.onXPermissions(requestCode, state);
        }
    }
}

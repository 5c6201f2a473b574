/*
 * Reads this app's own PackageInfo from the package manager and reduces it to the version name or
 * code. A failed lookup becomes "" or 0, so callers never get null or an exception.
 */
package com.alsavo.yrjwash.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppInfoUtil {

    /**
     * @return versionName of the installed app, "" if it cannot be read
     */
    public static String versionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * @return versionCode of the installed app, 0 if it cannot be read
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for no extra sections; the version fields are filled anyway.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

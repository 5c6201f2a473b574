/*
 * Passes on the version name from AppInfoUtil, so screens can show it without using that class
 * directly.
 */
package com.alsavo.yrjwash.tools;

import android.content.Context;

import com.alsavo.yrjwash.util.AppInfoUtil;

/**
 * App facts shown by the earlier screens.
 */
public class WashTools {

    /**
     * @return the installed versionName, "" if it cannot be read
     */
    public static String getVersion(Context context) {
        return AppInfoUtil.versionName(context);
    }
}

/*
 * Finds an installed app that can open web links by asking the package manager which activities
 * resolve a browsable http view intent, and returns the first one's activity info.
 */
package com.alsavo.yrjwash.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Facts about the phone's installed apps.
 */
public class GetPhoneInfo {

    /**
     * @return an installed browser (an activity that opens http links), null when there is none
     */
    public static ActivityInfo getBrowserApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY keeps only activities that also accept the DEFAULT category, which
        // are the ones an implicit startActivity could reach.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0).activityInfo;
    }
}

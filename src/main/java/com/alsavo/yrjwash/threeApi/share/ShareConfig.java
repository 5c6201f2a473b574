/*
 * Static app id, display name and application context that ShareAssistant reads when creating
 * Tencent and filling share parameters.
 */
package com.alsavo.yrjwash.threeApi.share;

import android.content.Context;

import xhh.mvp.APP;

public class ShareConfig {

    public static Context context = APP.getApp();

    public static String
                                    QQ_APP_ID = "YOUR_QQ_APP_ID",
                                    appName = "示例洗衣";


}

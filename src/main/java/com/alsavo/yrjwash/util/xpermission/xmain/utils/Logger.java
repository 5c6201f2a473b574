/*
 * Writes the message's toString to Logcat at info level under the tag "debug" and to standard
 * output, so a null message throws.
 */
package com.alsavo.yrjwash.util.xpermission.xmain.utils;

import android.util.Log;

/**
 * Logger 基本日志工具
 */

public class Logger {

    public static void log(Object msg){
        Log.i("debug","debug: "+msg.toString());
        System.out.println("debug:" + msg.toString());
    }
}

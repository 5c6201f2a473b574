/*
 * Sends the alias, or a set holding one tag, to JPush with the application context. Each request
 * takes the next number from a static counter that starts at 1.
 */
package com.alsavo.yrjwash.threeApi.JPush;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import xhh.mvp.APP;

/**
 * 极光推送：登录后以会员ID作别名和标签，推送按会员送达
 */
public class JpushUtil {
    /** Sequence number of the alias and tag requests, as JPushInterface asks for one. */
    private static int sequence = 1;

    public static void setAlias(String alias) {
        JPushInterface.setAlias(APP.getApp(), sequence++, alias);
    }

    public static void addTag(String tag) {
        Set<String> tags = new HashSet<>();
        tags.add(tag);
        JPushInterface.setTags(APP.getApp(), sequence++, tags);
    }
}

/*
 * Debounces clicks by comparing the current time with one static lastClickTime that every overload
 * and key shares. Keyed calls stay inactive until CancelClickIntercept marks the key, after which
 * they use the same time check.
 */
package com.alsavo.yrjwash.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止二次点击
 * 使用方法：
 * if (ClickUtil.ClickIntercept()) {
 * return;
 * }
 */
public class ClickUtil {
    private static long lastClickTime;
    private static Map<String, Boolean> map = new HashMap<>();


    /**
     * 判断是否重复点击,间隔 500毫秒
     *
     * @return 是否重复点击
     */
    public static boolean ClickIntercept() {
        return ClickIntercept(500L);
    }

    /**
     * 判断是否重复点击,自定义时间
     *
     * @param spaceOfTime 定义间隔时间（单位毫秒）
     * @return 是否重复点击
     */
    public static boolean ClickIntercept(long spaceOfTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isClick;
        // A click is a repeat only if it falls strictly inside the window; for example, last 1000,
        // now 1300 and space 500 give 300, so the result is true and lastClickTime stays 1000. A
        // zero difference counts as a new click.
        if (0 < timeD && timeD < spaceOfTime) {
            isClick = true;
        } else {
            lastClickTime = time;
            isClick = false;
        }
        return isClick;
    }

    /**
     * 判断是否重复点击(自定义时间)
     *
     * @param key         定义时间唯一标识
     * @param spaceOfTime 定义间隔时间（单位毫秒）
     * @return 是否重复点击
     */
    public static boolean ClickIntercept(String key, long spaceOfTime) {
        // The first call for a key stores true and returns false; while the entry is true, every
        // call returns false without touching the clock.
        if (null != map.get(key)) {
            if (!map.get(key)) {
                return ClickInterceptOvertime(spaceOfTime);
            }
        } else {
            map.put(key, true);
        }
        return false;
    }

    /**
     * 取消防抖定时器
     */
    public static void CancelClickIntercept(String key) {
        // Only keys already stored as true are switched to false; unknown keys are left absent.
        if (null != map.get(key) && map.get(key)) {
            map.remove(key);
            map.put(key, false);
        }
    }

    /**
     * 判断是否重复点击(100ms)
     *
     * @param key 定义时间唯一标识
     * @return 是否重复点击
     */
    public static boolean ClickIntercept(String key) {
        return ClickIntercept(key, 100L);
    }

    /**
     * 判断是否重复点击
     *
     * @return 是否重复点击
     */
    private static boolean ClickInterceptOvertime(long spaceOfTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isClick;
        if (0 < timeD && timeD < spaceOfTime) {
            isClick = true;
        } else {
            lastClickTime = time;
            isClick = false;
        }
        return isClick;
    }
}

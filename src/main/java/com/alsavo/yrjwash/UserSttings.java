/*
 * Fixed user settings read through static getters: timed refresh is on, with a 60000 ms (one
 * minute) interval.
 */
package com.alsavo.yrjwash;

/**
 * 用户持续性设置
 *
 */
public class UserSttings {

	// 是否定时刷新
	private static final boolean TIME_RENOVATE = true;
	// 刷新时间间隔 毫秒
	private static final long TIME_RENOVATE_TIME = 60000;

	public static boolean isTimeRenovate() {
		return TIME_RENOVATE;
	}
	
	public static long getTimeRenovateTime() {
		return TIME_RENOVATE_TIME;
	}
	
	
}

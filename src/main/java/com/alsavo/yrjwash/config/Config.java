/*
 * Collects static helpers shared across screens. Boolean flags are stored through
 * PreferencesUtils, using the activity on top of AppManager's stack as Context. String settings
 * are read from the "test" and "duke" preference files. A static activity registry lets FinishAty
 * close every registered screen in one pass, and span builders restyle parts of a TextView's text.
 * The flag getters and setters need a top activity to exist when called, and the span helpers
 * index straight into the given text, so callers must pass offsets that fit inside it.
 */
package com.alsavo.yrjwash.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.zero.android.common.util.PreferencesUtils;

import com.milatec.frame.tool.AppManager;
import com.alsavo.yrjwash.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 接口地址静态结构类
 */
public class Config{

	/** SharedPreferences-KEY-登录状态 */
	public static final String PREF_KEY_LOGIN_STATE = "PREF_KEY_LOGIN_STATE";
	/** SharedPreferences-KEY-检查状态 */
	public static final String PREF_KEY_CHECK_STATE = "PREF_KEY_CHECK_STATE";

	/** SharedPreferences-KEY-是否第一次安装 */
	public static final String PREF_KEY_FIRST_STATE = "PREF_KEY_CHECK_STATE";

	/**
	 * Activities registered through AddAty(Activity), kept in registration order; FinishAty calls
	 * finish on each of them.
	 */
	public static List<Activity> list = new ArrayList<Activity>();

	// 正式服务器地址
	public static final String BASE_URL = "http://www.washapi.example/index.php/Api/";

	/**
	 * Single-slot holder: AddAty(View) overwrites index 0, so only the most recently added view is
	 * kept.
	 */
	public static View[] aty = new View[1];

	/** 判断是否登录 */
	public static boolean isLogin() {
		// Reads the flag through the activity currently on top of AppManager's stack, so the
		// caller must make sure one exists.
		return PreferencesUtils.getBoolean(AppManager.getInstance().getTopActivity(), PREF_KEY_LOGIN_STATE);
	}

	/** 获取检查状态 */
	public static boolean isCheck() {
		return PreferencesUtils.getBoolean(AppManager.getInstance().getTopActivity(), PREF_KEY_CHECK_STATE);
	}

	/** 判断是否第一次安装 */
	public static boolean isFirst() {
		return PreferencesUtils.getBoolean(AppManager.getInstance().getTopActivity(), PREF_KEY_CHECK_STATE);
	}

	/** 添加对象 **/
	public static void AddAty(View item) {
		aty[0] = item;
	}

	/** 设置登录状态 */
	public static void setLoginState(boolean isLogin) {
		PreferencesUtils.putBoolean(AppManager.getInstance().getTopActivity(), PREF_KEY_LOGIN_STATE, isLogin);

	}

	/** 设置检查状态 */
	public static void setCheckState(boolean isCheck) {
		PreferencesUtils.putBoolean(AppManager.getInstance().getTopActivity(), PREF_KEY_CHECK_STATE, isCheck);

	}

	/** 设置是否第一次安装 */
	public static void setFirstLoginState(boolean isFirst) {
		PreferencesUtils.putBoolean(AppManager.getInstance().getTopActivity(), PREF_KEY_CHECK_STATE, isFirst);

	}

	/**
	 * Overload of AddAty(View): an Activity argument is appended to list instead of being stored
	 * in the single view slot.
	 */
	public static void AddAty(Activity item) {
		list.add(item);
	}

	public static void FinishAty() {

		// Walks the registry by index in insertion order and calls finish on each entry.
		for (int i = 0; i < list.size(); i++) {

			list.get(i).finish();

		}

	}

	/**
	 * Returns true only when the value under name is present and is none of the empty-looking
	 * strings "", "null" or "[]". For example, name -> "[]" gives false and name -> "[1]" gives
	 * true. A null map throws at the first get.
	 */
	public static boolean IsList(Map<String, String> maps, String name) {
		if (maps.get(name) != null && !maps.get(name).equals("") && !maps.get(name).equals("null")
				&& !maps.get(name).equals("[]") && maps.get(name) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads "language" from the "test" preference file and falls back to "cn" when it is unset.
	 * getInfo reads any key from the same file and falls back to "".
	 */
	public static String getLanguage(Context context) {
		SharedPreferences myPreference = context.getSharedPreferences("test",
				Context.MODE_APPEND);
		return myPreference.getString("language", "cn");
	}

	/**
	 * Reads "definition" from the "duke" file, giving "sd" when it is unset. getSimulcast uses the
	 * same file with a default of false.
	 */
	public static String getPort(Context context) {
		SharedPreferences myPreference = context.getSharedPreferences("duke",
				Context.MODE_APPEND);
		return myPreference.getString("definition", "sd");
	}

	public static boolean getSimulcast(Context context) {
		SharedPreferences myPreference = context.getSharedPreferences("duke",
				Context.MODE_APPEND);
		return myPreference.getBoolean("simulcast", false);
	}

	public static String getInfo(Context context, String key) {
		SharedPreferences myPreference = context.getSharedPreferences("test",
				Context.MODE_APPEND);
		return myPreference.getString(key, "");
	}

	public static SpannableString SetTextSize3(float screenDensity,
											   int sizeDate, int sizeWeek, String word) {
		SpannableString WordtoSpan = null;
		WordtoSpan = new SpannableString(word);
		int date = 0;
		int week = 0;

		// Sizes are scaled by screenDensity, and 0 selects 16. With density 2.0, sizeDate 0 gives
		// 32px and sizeWeek 12 gives 24px.
		if (sizeDate == 0) {
			date = (int) (16 * screenDensity);

		} else {
			date = (int) (sizeDate * screenDensity);
		}
		if (sizeWeek == 0) {
			week = (int) (16 * screenDensity);

		} else {
			week = (int) (sizeWeek * screenDensity);
		}

		// The split is at the first space. For "05-12 Mon" the date size covers 0-5 and the week
		// size covers 5-9, space included. A word without a space is returned with no spans.
		if (word.contains(" ")) {
			int length = word.length();
			int length1 = word.indexOf(" ");
			WordtoSpan.setSpan(new AbsoluteSizeSpan(date), 0, length1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			WordtoSpan.setSpan(new AbsoluteSizeSpan(week), length1, length,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return WordtoSpan;
	}

	/**
	 * 获取屏幕密度。即dp与px比例
	 */
	public static float screenDensity(Activity activity) {
		// Each metric helper below fills a fresh DisplayMetrics from the activity's default
		// display and returns one field of it.
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.density;
	}

	public static int getScreenDensityDpi(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.densityDpi;
	}

	/**
	 * 获取屏幕宽度，单位px
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}

	/**
	 * 获取屏幕高度，单位px
	 */
	public static int getScreenHeight(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.heightPixels;
	}

	/**
	 * Colors only the first three characters with R.color.text_color. Text shorter than three
	 * characters makes setSpan throw.
	 */
	public static void setTextColor(Context context, TextView textView_code, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_color)); //设置字体颜色
		builder.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView_code.setText(builder);

	}

	/**
	 * start and end are offsets into content and must satisfy 0 <= start <= end <=
	 * content.length(). context is not used.
	 */
	public static void setTextColor(Context context, TextView view, String content, int color, int start, int end) {
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color); //设置字体颜色
		builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(builder);
	}

	/**
	 * Splits the text three characters from the end. For "12.50kg" (7 chars), 0-4 gets style1 and
	 * 4-7 gets style0. Content under three characters gives a negative end and throws.
	 */
	public static void setTextColorAndSize(Context context, TextView view, String content) {
		SpannableString styledText = new SpannableString(content);
		int contentLength = content.length();
		//设置字体样式
		styledText.setSpan(new TextAppearanceSpan(context, R.style.style1), 0, contentLength - 3, 33);
		styledText.setSpan(new TextAppearanceSpan(context, R.style.style0), contentLength - 3, contentLength, 33);
		view.setText(styledText, TextView.BufferType.SPANNABLE);

	}

	/**
	 * Applies style_14sp to the first four characters whatever start is, style_40sp to start-end,
	 * and a zero-length style_20sp span at end. content needs at least four characters.
	 */
	public static void setTextColoAndSize(Context context, TextView view, String content, int start, int end) {
		SpannableString ss = new SpannableString(content);
		//设置字体样式
		ss.setSpan(new TextAppearanceSpan(context, R.style.style_14sp), 0, 4, 33);
		ss.setSpan(new TextAppearanceSpan(context, R.style.style_40sp), start, end, 33);
		ss.setSpan(new TextAppearanceSpan(context, R.style.style_20sp), end, end, 33);
		view.setText(ss, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Two independent ranges, styled style3 and style0. They may overlap, and setSpan throws if
	 * any offset falls outside content.
	 */
	public static void setTextColorAndSize(Context context, TextView view, String content, int first_start, int first_end, int sencond_start, int sencond_end) {
		SpannableString ss = new SpannableString(content);
		//设置字体样式
		ss.setSpan(new TextAppearanceSpan(context, R.style.style3), first_start, first_end, 33);
		ss.setSpan(new TextAppearanceSpan(context, R.style.style0), sencond_start, sencond_end, 33);
		view.setText(ss, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Same two-range pattern as above, using the cc_up and cc_x styles.
	 */
	public static void setTextColorAndSize2(Context context, TextView view, String content, int first_start, int first_end, int sencond_start, int sencond_end) {
		SpannableString ss = new SpannableString(content);
		//设置字体样式
		ss.setSpan(new TextAppearanceSpan(context, R.style.cc_up), first_start, first_end, 33);
		ss.setSpan(new TextAppearanceSpan(context, R.style.cc_x), sencond_start, sencond_end, 33);
		view.setText(ss, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Recursively detaches background drawables from view and every descendant, then empties each
	 * container. Children are visited before removeAllViews, so the whole subtree is reached.
	 */
	public static void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// AdapterView is excluded because its removeAllViews throws UnsupportedOperationException,
		// so its children are not visited either.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}


}

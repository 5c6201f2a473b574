/*
 * Holds the tuning values for a falling animation and builds them from a styled attribute array.
 * Each value comes from an attribute read by index, and falls back either to an app resource
 * default or to a value the caller passes in. The remaining fields are copied straight from the
 * arguments.
 */
package com.alsavo.yrjwash.view;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.alsavo.yrjwash.R;

public class FallingConfig {
	public int initX;
	public int initY;
	public int xRand;
	public int animLengthRand;
	public int animLength;
	public int bezierFactor;
	public int animDuration;
	public int xPointFactor;
	public int rainHeight;
	public int rainWidth;

	/**
	 * The TypedArray must come from the matching styleable, because attributes are read by
	 * position (indexes 0 to 5 and 9).
	 */
	public static FallingConfig fromTypeArray(TypedArray ta, int INIT_X_INT, int INIT_Y_INT, int xPointFactor, int rainWidth, int rainHeight,
			int ANIM_DURATION_INT) {
		FallingConfig config = new FallingConfig();
		Resources res = ta.getResources();
		// getDimension returns float pixels and the cast truncates them, so 12.7 becomes 12. A
		// missing attribute falls back to the caller's default.
		config.initX = (int) ta.getDimension(4, INIT_X_INT);
		config.initY = (int) ta.getDimension(5, INIT_Y_INT);

		config.xRand = (int) ta.getDimension(9, res.getDimensionPixelOffset(R.dimen.falling_anim_bezier_x_rand));
		config.animLengthRand = (int) ta.getDimension(1, res.getDimensionPixelOffset(R.dimen.falling_anim_length_rand));
		config.animLength = (int) ta.getDimension(0, res.getDimensionPixelOffset(R.dimen.falling_anim_length));
		// Integer attributes take no unit conversion, unlike the dimensions above.
		config.bezierFactor = ta.getInteger(3, res.getInteger(R.integer.falling_anim_bezier_factor));
		config.animDuration = ta.getInteger(2, ANIM_DURATION_INT);
		config.xPointFactor = xPointFactor;//x 轴可飞的范围
		config.rainWidth = rainWidth;
		config.rainHeight = rainHeight;

		return config;
	}
}

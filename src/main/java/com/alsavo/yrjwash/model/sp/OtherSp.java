/*
 * Keeps miscellaneous app values in the preference store named "other": an ignore-update
 * timestamp, a first-open flag and two strings. Each getter reads through the base class's
 * getValue with a fallback, and each setter writes through setValue. One shared instance is
 * created lazily by either getInstance overload.
 */
package com.alsavo.yrjwash.model.sp;

import android.content.Context;

import com.alsavo.yrjwash.base.BaseApp;
import com.alsavo.yrjwash.base.BaseSharePreference;

public class OtherSp extends BaseSharePreference {

	public static final String IGNORE_THE_UPDATE_TIME ="ignore_the_update_time";
	/** 是否第一次打开 */
	public final static String KEY_IS_FIRST = "isFirst";
	private final String ISYYHINT="0";
	public final String ARRAY1="1";
	public long getIgnoreTheUpdateTime() {
		// Passes 0 as the fallback, so a time that was never set reads as 0.
		return getValue(IGNORE_THE_UPDATE_TIME,0);
	}

	public void setIgnoreTheUpdateTime(long time) {
		setValue(IGNORE_THE_UPDATE_TIME,time);
	}

	public String getARRAY1() {
		return getValue(ARRAY1,"");
	}
	public void setARRAY1(String array1) {
		setValue(ARRAY1,array1);
	}
	public boolean getIsFirst() {
        // The fallback is true, so every read reports a first open until setIsFirst(false) has
        // been written.
        return getValue(KEY_IS_FIRST,true);
    }

    public void setIsFirst(boolean b) {
        setValue(KEY_IS_FIRST,b);
    }

    public void setISYYHINT(String array) {
        setValue(ISYYHINT,array);
    }

    public String getISYYHINT() {
        return getValue(ISYYHINT,"");
    }

    /**
     * Uses double-checked lazy creation with BaseApp's application context. Both overloads share
     * the otherSp field, so whichever runs first decides which context is used.
     */
    public static final OtherSp getInstance() {
		if (otherSp == null) {
			synchronized (OtherSp.class) {
				if (otherSp == null) {
					otherSp = new OtherSp(BaseApp.getApp());
				}
			}

		}
		return otherSp;
	}

	/**
	 * The context is used only when no instance exists yet; later calls ignore it and return the
	 * existing object.
	 */
	public static final OtherSp getInstance(Context context) {
		if (otherSp == null) {
            synchronized (OtherSp.class) {
                if (otherSp == null) {
                    otherSp = new OtherSp(context);
                }
            }

		}
		return otherSp;
	}

	private static OtherSp otherSp;
    public OtherSp(Context context) {
        super(context,"other");
    }

}

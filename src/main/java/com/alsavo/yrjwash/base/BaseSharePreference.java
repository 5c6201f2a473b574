/*
 * Wraps one named SharedPreferences file for subclasses. The constructor opens it once, and the
 * protected getValue and setValue overloads read and write String, long and boolean values by key.
 */
package com.alsavo.yrjwash.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain SharedPreferences file (private mode) named by the subclass; every setValue applies at
 * once, so a following getValue already sees the new value.
 */
public class BaseSharePreference {

    private SharedPreferences mSharedPreferences;

    public BaseSharePreference(Context context, String name) {
        // The application context is kept, so an activity passed on first use is not leaked.
        Context appContext = context.getApplicationContext();
        // If getApplicationContext returns null, the given context itself opens the file.
        if (appContext == null) {
            appContext = context;
        }
        mSharedPreferences = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected String getValue(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    protected long getValue(String key, long defValue) {
        // SharedPreferences throws ClassCastException when a key holds another type, for example a
        // String read through this long getter.
        return mSharedPreferences.getLong(key, defValue);
    }

    protected boolean getValue(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    protected void setValue(String key, String value) {
        // apply writes to disk in the background and reports no failure, so a write is not known
        // to have reached storage when this returns.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    protected void setValue(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    protected void setValue(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }
}

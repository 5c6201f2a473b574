/*
 * Two copies of the user's info are kept: the userInfo map, loaded lazily from preferences on the
 * first getUserInfo, and a JSON object string under one preferences key, rewritten whole by every
 * setUserInfo.
 */
package com.milatec.frame.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Application of the milatec screens: keeps the signed-in user's info (the log-in answer's data)
 * in memory and in preferences, so that it outlives the process.
 */
public class WeApplication extends MultiDexApplication {

    private static final String PREF_NAME = "milatec_user";
    private static final String KEY_USER_INFO = "user_info";

    private Map<String, String> userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the process starts, before any screen can read it.
        Settings.displayWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The user's info; the same map until setUserInfo is called, empty when nobody signed in.
     */
    public Map<String, String> getUserInfo() {
        if (userInfo == null) {
            userInfo = load();
        }
        return userInfo;
    }

    /**
     * Keeps info as the user's info and stores it.
     */
    public void setUserInfo(Map<String, String> info) {
        // The caller's map itself is kept, not a copy: later changes to it show in getUserInfo but
        // reach the preferences only with another setUserInfo call.
        userInfo = info == null ? new HashMap<String, String>() : info;
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : userInfo.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // commit writes synchronously, so the stored copy is in place when this returns.
        prefs().edit().putString(KEY_USER_INFO, object.toString()).commit();
    }

    private Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        String json = prefs().getString(KEY_USER_INFO, null);
        if (json == null) {
            // With nothing stored yet the result is an empty map, the state of a user who never
            // signed in.
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            // A malformed string keeps the entries read before the error.
            e.printStackTrace();
        }
        return map;
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}

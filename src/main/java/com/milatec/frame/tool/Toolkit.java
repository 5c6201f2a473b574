/*
 * Stateless static helpers for map values and screen units.
 */
package com.milatec.frame.tool;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Map;

/**
 * Small helpers of the milatec screens.
 */
public class Toolkit {

    /**
     * Whether map holds under key a JSON list with at least one entry.
     */
    public static boolean IsList(Map<String, String> map, String key) {
        if (map == null) {
            return false;
        }
        String value = map.get(key);
        if (value == null) {
            return false;
        }
        try {
            // A missing key, text that is not a JSON array, and "[]" all give false.
            return new JSONArray(value).length() > 0;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * dp to pixels, rounded, e.g. 8 dp on a 2.0 density screen is 16 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive result, e.g. 1.5 dp at density 1.5 is 2.25
        // + 0.5 = 2.75, so 2 px.
        return (int) (dpValue * scale + 0.5f);
    }
}

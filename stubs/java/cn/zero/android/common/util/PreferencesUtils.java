// Stand-in for cn.zero.android.common.util.PreferencesUtils (a private helper library): reads and writes values
// in the app's SharedPreferences file "cn_zero_common".
package cn.zero.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "cn_zero_common";

    private PreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, false when none is stored. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /** Stores the value; true when it was written. */
    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }
}

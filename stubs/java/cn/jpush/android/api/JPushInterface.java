// Stand-in for JPush 3.x (cn.jpush.android.api.JPushInterface): push is not rebuilt. The alias and tags the app
// sets are recorded in the SharedPreferences file "jpush_stand_in" (keys "alias" and "tags"), and a callback is
// answered on the main thread with code 0 and what was recorded.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    public static void init(Context context) {
        // no push service to connect to
    }

    public static void setDebugMode(boolean debug) {
        // nothing is logged by this stand-in
    }

    /**
     * No format check is made on the alias or tags, so the callback never gets one of JPush's
     * error codes.
     */
    public static void setAliasAndTags(Context context, final String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString("alias", alias);
        }
        if (tags != null) {
            editor.putStringSet("tags", new LinkedHashSet<>(tags));
        }
        editor.apply();
        if (callback != null) {
            final Set<String> answered = tags == null ? null : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, answered);
                }
            });
        }
    }

    /** Records the tags; sequence only labels the request. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        // JPush reports the outcome of these sequence calls to the app's JPushMessageReceiver, but
        // this stub reports nothing.
        prefs(context).edit().putStringSet("tags", tags == null ? null : new LinkedHashSet<>(tags)).apply();
    }

    /** Records the alias; sequence only labels the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

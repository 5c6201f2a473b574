/*
 * Gives an activity a coloured status bar and returns the tint manager that holds the view to
 * colour.
 */
package xhh.mvp.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 沉浸式状态栏：makes the status bar translucent (Android 4.4 and later) and puts a tint view
 * under it, which the caller colours (setTintColor / setTintDrawable).
 */
public class Immersion {

    public static SystemBarTintManager using(Activity activity) {
        // Below KitKat the flag is not set, but a tint manager is still created and returned, so
        // callers need no version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        return tintManager;
    }
}

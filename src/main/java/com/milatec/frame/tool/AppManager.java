/*
 * One process-wide instance holds the screens in the order they were added; the last one added
 * counts as the top.
 */
package com.milatec.frame.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the stack of open screens: each adds itself when created and removes itself when
 * destroyed.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first occurrence; an activity no longer in the stack, as after
        // killAllActivity, is ignored.
        activityStack.remove(activity);
    }

    /**
     * The screen added last; null when none is open.
     */
    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every open screen and empties the stack.
     */
    public void killAllActivity() {
        // Iterating over a copy keeps a removeActivity during the loop from disturbing it, and
        // clear empties the stack even for screens whose onDestroy comes later.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}

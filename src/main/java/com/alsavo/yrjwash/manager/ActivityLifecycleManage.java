/*
 * Mirrors activity lifecycle callbacks into two shared collections: a list of living activities in
 * creation order, and a map from tag to activity. Created activities are appended, destroyed ones
 * are removed from both, and every read or change of these collections happens under the instance
 * lock. The closing methods copy or remove what they need under the lock and call finish() outside
 * it; the destroy callback then clears the entries.
 */
package com.alsavo.yrjwash.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps every living activity of the app (registered once through using(Application)), so that
 * finishAll() can close the whole app and finishActivity(tag) one screen named with setTag.
 */
public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycle";

    /**
     * volatile lets the double-checked getInstance see a fully built instance without locking on
     * every call.
     */
    private static volatile ActivityLifecycleManage manage;

    /** 存活的Activity，按创建顺序 */
    private final List<Activity> mActivities = new ArrayList<>();
    /** setTag 标记的Activity */
    private final Map<String, Activity> mTagActivities = new HashMap<>();
    /**
     * On by default, so every lifecycle event is logged until setIsPrintLifecycleLog(false) is
     * called.
     */
    private boolean mIsPrintLifecycleLog = true;
    /**
     * Keeps the callbacks from being registered twice, which would deliver each event twice and
     * add every activity to mActivities twice.
     */
    private boolean mRegistered = false;

    private ActivityLifecycleManage() {
    }

    public static ActivityLifecycleManage getInstance() {
        if (manage == null) {
            synchronized (ActivityLifecycleManage.class) {
                if (manage == null) {
                    manage = new ActivityLifecycleManage();
                }
            }
        }
        return manage;
    }

    /**
     * Registers the manager with the application once; activities created before this call are
     * not tracked.
     */
    public static ActivityLifecycleManage using(Application application) {
        ActivityLifecycleManage instance = getInstance();
        // Locks the instance, the same monitor the synchronized methods use, so two threads
        // calling using() still register only once.
        synchronized (instance) {
            if (!instance.mRegistered) {
                application.registerActivityLifecycleCallbacks(instance);
                instance.mRegistered = true;
            }
        }
        return instance;
    }

    /**
     * 是否打印生命周期日志
     */
    public ActivityLifecycleManage setIsPrintLifecycleLog(boolean isPrint) {
        mIsPrintLifecycleLog = isPrint;
        return this;
    }

    /**
     * Names an activity so that finishActivity(tag) can close it later; the entry goes when the
     * activity is destroyed.
     */
    public synchronized void setTag(Activity activity, String tag) {
        if (activity == null || tag == null) {
            return;
        }
        // A tag already in use moves to the new activity; one activity may hold several tags.
        mTagActivities.put(tag, activity);
    }

    /**
     * 关闭setTag标记的Activity
     */
    public void finishActivity(String tag) {
        Activity activity;
        synchronized (this) {
            // Removing the entry means a second call with the same tag finds nothing and does
            // nothing.
            activity = mTagActivities.remove(tag);
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭所有Activity（退出应用）
     */
    public void finishAll() {
        List<Activity> activities;
        synchronized (this) {
            // Works on a copy because finishing leads to onActivityDestroyed, which removes
            // activities from mActivities.
            activities = new ArrayList<>(mActivities);
            // Tags are dropped at once, so a finishActivity call after finishAll finds nothing.
            mTagActivities.clear();
        }
        // Newest first, so the screen on top goes first.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void log(Activity activity, String event) {
        if (mIsPrintLifecycleLog) {
            Log.d(TAG, activity.getClass().getSimpleName() + " " + event);
        }
    }

    /** The newest living activity, or null. */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (this) {
            mActivities.add(activity);
        }
        log(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "onStop");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log(activity, "onSaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (this) {
            mActivities.remove(activity);
            // Scans every entry because one activity may sit under several tags; iterator.remove
            // changes the map safely while it is being iterated.
            Iterator<Map.Entry<String, Activity>> iterator = mTagActivities.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue() == activity) {
                    iterator.remove();
                }
            }
        }
        log(activity, "onDestroy");
    }
}

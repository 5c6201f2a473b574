/*
 * Base class for the earlier app's Robolectric tests. Each test gets its own AppDriver, and frames
 * are paused before it starts, so the choreographer advances only when the driver passes the
 * clock. After each test, leave waits out the shared xUtils OkHttp client's calls, leaves every
 * screen, and then flushes HomeFgt's refresh thread. The order matters: screens are left first so
 * that onPause has told the refresh thread to stop, and only then is the thread woken and waited
 * for, together with the request it sends.
 */
package com.alsavo.yrjwash.old;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.home.HomeFgt;
import com.lidroid.xutils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * What the earlier app's tests share: frames only as the clock passes (the home tab's water animation runs for
 * ever), and at the end no answer in flight and every screen stopped, so that nothing of a test (its home tab's
 * timed refresh included) reaches into the next one.
 */
abstract class OldAppTest {
    protected final AppDriver app = new AppDriver();

    @Before
    public void frameByFrame() {
        // With frames paused, a frame runs only when time is passed, so the endless water
        // animation cannot keep the main looper busy.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void leave() throws Exception {
        // The static CLIENT field is read by reflection to reach the shared OkHttpClient's
        // dispatcher; any running or queued call is an answer still to come.
        Field client = HttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        app.waitUntil("the answers in flight", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        app.idle();
        app.leave();
        // HomeFgt's refresh thread, told to stop by onPause, still sends its last Index/indexPage once its sleep
        // (60 s, real time) is over, and that answer starts the water animation again; in a later test, whose
        // frames are not paused, the animation would never let the main looper idle. Woken now, the thread sends
        // it at once and ends, and the answer comes in this test.
        List<Thread> refreshes = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                // A thread is picked when any frame of its stack belongs to an inner class of
                // HomeFgt; the interrupt cuts its sleep short, and break moves on to the next
                // thread.
                if (frame.getClassName().startsWith(HomeFgt.class.getName() + "$")) {
                    refreshes.add(thread);
                    thread.interrupt();
                    break;
                }
            }
        }
        app.waitUntil("the home tab's refresh to end", () -> {
            for (Thread thread : refreshes) {
                if (thread.isAlive()) return false;
            }
            // Both must hold: every woken refresh thread has ended, and the request it sent has
            // been answered, so the reply arrives while this test's frames are still paused.
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
        app.idle();
    }
}

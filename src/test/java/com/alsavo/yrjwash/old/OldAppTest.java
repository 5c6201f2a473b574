package com.alsavo.yrjwash.old;

import com.alsavo.yrjwash.AppDriver;
import com.lidroid.xutils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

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
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void leave() throws Exception {
        Field client = HttpUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        app.waitUntil("the answers in flight", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        app.idle();
        app.leave();
    }
}

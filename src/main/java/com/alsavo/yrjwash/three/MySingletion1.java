/*
 * Keeps one background long poll running. A single daemon thread repeatedly posts the current
 * subscription JSON to HttpInfo.SHOP_MAIN and hands each successful response body to whichever
 * listener is set at that moment. getInstance creates the instance on first use, overwrites its
 * subscription on every call and starts the thread only once. setMyListenerFn and
 * removeMyListenerFn swap or clear the listener. Both fields are volatile and read afresh on each
 * request, so a change takes effect from the next round trip.
 */
package com.alsavo.yrjwash.three;

import com.alsavo.yrjwash.config.HttpInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 设备长轮询：一个连接，发送订阅（设备与会员订单的主题），把服务器每次的返回（消息 JSON 或保活的 "PONG"）交给监听者
 */
public class MySingletion1 {
    private static MySingletion1 instance;

    /**
     * A request the server holds open longer than 60 seconds fails with an IOException, which the
     * loop treats like a dropped connection and answers with the ten-second pause.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
    private volatile String subscription;
    private volatile MyListenerFn listener;
    private Thread poller;

    private MySingletion1() {
    }

    /** The one connection; the subscription sent on it becomes the given one. */
    public static synchronized MySingletion1 getInstance(String subscription) {
        if (instance == null) {
            instance = new MySingletion1();
        }
        // Replaced even when the instance already exists, so the latest caller's subscription is
        // what the next request carries.
        instance.subscription = subscription;
        instance.start();
        return instance;
    }

    public void setMyListenerFn(MyListenerFn listener, String subscription) {
        this.listener = listener;
        this.subscription = subscription;
    }

    /** A screen that closes lets go of the connection, unless another screen has taken it since. */
    public static synchronized void removeMyListenerFn(MyListenerFn listener) {
        // Compared by identity, so a screen that closes after another has registered leaves the
        // newer listener in place.
        if (instance != null && instance.listener == listener) {
            instance.listener = null;
        }
    }

    private synchronized void start() {
        // Every getInstance call reaches here, but only the first creates the poller; later calls
        // return at once.
        if (poller != null) {
            return;
        }
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // One second between rounds after a success; an error status or an IOException
                    // below raises it to ten seconds.
                    long wait = 1000;
                    try {
                        Request request = new Request.Builder().url(HttpInfo.SHOP_MAIN)
                                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), subscription))
                                .build();
                        try (Response response = client.newCall(request).execute()) {
                            // The body is read in full inside try-with-resources, and a missing
                            // body becomes the empty string.
                            String body = response.body() == null ? "" : response.body().string();
                            // Read once into a local, so a listener cleared by another thread
                            // between the check and the call is never called as null.
                            MyListenerFn l = listener;
                            if (response.isSuccessful() && l != null) {
                                l.getMyListenerFn(body);
                            }
                            if (!response.isSuccessful()) {
                                wait = 10000;
                            }
                        }
                    } catch (IOException e) {
                        // the connection dropped: try again a little later
                        wait = 10000;
                    }
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        // An interrupt during the pause ends the thread.
                        return;
                    }
                }
            }
        }, "long-poll");
        // As a daemon, the thread does not keep the process alive on its own.
        poller.setDaemon(true);
        poller.start();
    }
}

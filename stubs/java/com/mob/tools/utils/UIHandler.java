// Stand-in for MobTools (com.mob.tools.utils.UIHandler): delivers a message to a Handler.Callback on the main
// thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Object[] pair = (Object[]) msg.obj;
            Message inner = Message.obtain();
            inner.what = msg.what;
            inner.obj = pair[1];
            return ((Handler.Callback) pair[0]).handleMessage(inner);
        }
    });

    private UIHandler() {
    }

    /** Posts a message with only what set to callback; true when it was queued. */
    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        Message msg = HANDLER.obtainMessage(what, new Object[]{callback, null});
        return HANDLER.sendMessage(msg);
    }
}

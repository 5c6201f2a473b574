// Stand-in for ShareSDK 2.x (cn.sharesdk.framework.Platform): a sign-in platform that is not there. It holds no
// account (isAuthValid/isValid are false) and showUser ends, on the main thread, in the listener's call that the
// subclass gives (error or cancel), as the service does when it is missing.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform() {
    }

    public abstract String getName();

    /** Tells the listener that the action could not be done. */
    protected abstract void answerUnavailable(PlatformActionListener listener, int action);

    public boolean isAuthValid() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
        db.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        // single sign-on cannot happen without the service either way
    }

    /** Asks for the user's profile (signing in first); answered through the listener. */
    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answerUnavailable(target, ACTION_USER_INFOR);
            }
        });
    }
}

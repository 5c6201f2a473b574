/*
 * Application subclass that stores its own instance in a static field during onCreate, registers
 * XToast with it, and exposes that instance through getApp.
 */
package xhh.mvp;

import com.milatec.frame.config.WeApplication;

import xhh.mvp.view.toast.XToast;

public class APP extends WeApplication {
    private static APP app;

    @Override
    public void onCreate() {
        super.onCreate();

        app = this;

        XToast.register(this);
    }

    public static APP getApp(){
        if (app == null) {
            synchronized (APP.class) {
                if (app == null) {
                    app = new APP();
                }
            }
        }
        return app;
    }
}

/*
 * Static entry point that hands out builder objects for custom toasts. register stores the
 * application context and creates one Toast. Every make and makeImg call passes that same Toast
 * and context into a new XToastHelp subclass, so register must run first, and each later show
 * reconfigures the one shared Toast. Callers chain setters on the returned builder and then call
 * show.
 */
package xhh.mvp.view.toast;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import xhh.mvp.view.toast.base.XToastHelp;
import xhh.mvp.view.toast.base.XToastViewProvider;
import xhh.mvp.view.toast.predefine.DefaultToast;
import xhh.mvp.view.toast.predefine.ImgToast;

/**
 * toast
 */
public class XToast {
    /**
     * Shared by every builder returned here; each register call replaces it with a new Toast.
     */
    private static Toast mToast;
    private static Context context;

    /**
     * 默认toast
     *
     * @param message message
     * @return Toast
     */
    public static DefaultToast make(String message) {
        DefaultToast toast = new DefaultToast(mToast, context);
        toast.text(message);
        return toast;
    }

    /**
     * 自定义view生产toast
     *
     * @param customView customView
     * @return baseXToastHelp
     */
    public static XToastHelp make(final View customView) {
        // The same View instance is handed back on every show of this builder.
        XToastHelp baseXToastHelp = new XToastHelp(mToast, context) {
            @Override
            protected View getView() {
                return customView;
            }
        };
        return baseXToastHelp;
    }

    /**
     * 自定义view生产toast
     *
     * @param toastViewProvider toastViewProvider
     * @return baseXToastHelp
     */
    public static XToastHelp make(final XToastViewProvider toastViewProvider) {
        // Unlike the View overload, the provider is asked at show time, so it can return a fresh
        // view for each show.
        XToastHelp baseXToastHelp = new XToastHelp(mToast, context) {
            @Override
            protected View getView() {
                return toastViewProvider.getView();
            }
        };
        return baseXToastHelp;
    }

    /**
     * 生产ImgToast
     *
     * @param imgResource ImgResource
     * @param textMessage textMessage
     * @return ImgToast
     */
    public static ImgToast makeImg(int imgResource, String textMessage) {
        ImgToast toast = new ImgToast(mToast, context);
        // Zero means no icon was chosen; ImgToast.getView then falls back to its smile image.
        if (imgResource != 0) {
            toast.imgResource(imgResource);
        }
        // A null message leaves mText unset rather than calling text.
        if (textMessage != null) {
            toast.text(textMessage);
        }
        return toast;
    }

    public static ImgToast makeImg(String textMessage) {
        return makeImg(0, textMessage);
    }

    public static ImgToast makeImg() {
        return makeImg(0, null);
    }

    /**
     * Creates the shared Toast on first use if register has not done so, checking again under the
     * class lock.
     */
    private static Toast getToast() {
        if (mToast == null) {
            synchronized (XToast.class) {
                if (mToast == null) {
                    mToast = new Toast(context);
                }
            }
        }
        return mToast;
    }

    /**
     * 注册在Application中
     *
     * @param application Application
     */
    public static void register(Application application) {
        XToast.context = application;
        mToast = new Toast(application);
    }

}

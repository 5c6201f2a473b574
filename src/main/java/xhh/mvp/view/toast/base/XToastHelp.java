/*
 * Base builder for a toast whose content view comes from a subclass's getView. The setters only
 * store duration, gravity and offsets. show then builds the view and copies those values onto the
 * held Toast, either directly on the main thread or by posting to a handler bound to the main
 * looper. Because the view is built inside show, every setter call made before show takes effect.
 */
package xhh.mvp.view.toast.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 自定义Toast基类
 */
public abstract class XToastHelp {
    /**
     * Static, so all builders post through one main-looper handler, created on the first show from
     * another thread.
     */
    private static Handler mHandler;

    //toast时长
    protected int mDuration = Toast.LENGTH_SHORT;
    //toast 位置
    protected int mGravity = Gravity.CENTER;
    /**
     * Passed with mGravity to Toast.setGravity; zero keeps the toast at the gravity anchor.
     */
    protected int mXOffset = 0;
    protected int mYOffset = 0;

    /**
     * context
     */
    protected Context mContext;
    /**
     * mToast
     */
    protected Toast mToast;
    /**
     * 自定义布局
     */
    protected View mToastView;

    /**
     * 初始化
     *
     * @param toast   Toast
     * @param context context
     */
    public XToastHelp(Toast toast, Context context) {
        this.mContext = context;
        this.mToast = toast;
    }

    private Handler getHandler() {
        if (mHandler == null) {
            synchronized (XToastHelp.class) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mHandler;
    }

    /**
     * 子类生成的View
     *
     * @return view
     */
    protected abstract View getView();

    public XToastHelp gravity(int gravity, int xOffset, int yOffset) {
        this.mGravity = gravity;
        this.mXOffset = xOffset;
        this.mYOffset = yOffset;
        return this;
    }

    /**
     * show
     */
    public void show() {
        // Toast and view calls must run on the main thread, so calls from other threads are
        // deferred to the main looper. In that case mToastView is only set once the posted task
        // runs, and getToastView returns the earlier value until then.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mToastView = getView();
            mToast.setView(mToastView);
            mToast.setDuration(mDuration);
            mToast.setGravity(mGravity, mXOffset, mYOffset);
            mToast.show();
        } else {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // getView is read when the task runs, so setters called between show and this
                    // point are applied.
                    mToastView = getView();
                    mToast.setView(mToastView);
                    mToast.setDuration(mDuration);
                    mToast.setGravity(mGravity, mXOffset, mYOffset);
                    mToast.show();
                }
            });
        }
    }

    public Toast getToast() {
        return mToast;
    }

    /**
     * 设置toast时长
     *
     * @param duration 时长
     * @return this
     */
    public XToastHelp duration(int duration) {
        this.mDuration = duration;
        return this;
    }

    /**
     * 获取自定义Toast View
     *
     * @return 自定义Toast View
     */
    public View getToastView() {
        return mToastView;
    }
}

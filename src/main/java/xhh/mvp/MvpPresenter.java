/*
 * Base presenter that registers itself as a lifecycle callback on its view at construction and
 * keeps the view only through a weak reference. Subclasses reach the view via mView(), which
 * yields null once clean() or onDetach() has run or the view has been collected. Subclasses
 * override the lifecycle hooks they need; onAttach is final and does nothing.
 */
package xhh.mvp;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import xhh.mvp.base.LifecycleCallBack;

public abstract class MvpPresenter<V extends MvpIView> implements LifecycleCallBack {
    private WeakReference<V> mView;

    /**
     * The view must be non-null, and registration runs before onCreatePresenter, so the host has
     * already called onAttach by then.
     */
    public MvpPresenter(V view) {
        onAttachView(view);
        onCreatePresenter(view);
    }

    /**
     * 绑定view
     * @param view
     * 其中，{@link xhh.mvp.base.LifecycleActivity} 和 {@link xhh.mvp.base.LifecycleFragment} 都继承自
     * {@link xhh.mvp.base.ILifecycleView}
     */
    public void onAttachView(V view) {
        //通知生命周期开始监听
        view.addLificycle(this);
        mView = new WeakReference<V>(view);
    }

    protected V mView() {
        return mView == null ? null : mView.get();
    }

    @Deprecated
    public void onCreatePresenter(V view) {}

    /**
     * 清除对view的引用
     */
    public void clean() {
        // Unregistering here keeps the host from forwarding further events to a presenter that no
        // longer holds its view.
        if(mView() != null){
            mView().removeLificycle(this);
        }
        mView = null;
    }

    /**
     * 是否绑定view
     */
    public boolean attached() {
        return mView != null && mView.get() != null;
    }

    @Override public final void onAttach() {}

    @Override public void onCreate(Bundle savedInstanceState) {}

    @Override public void onRestart() {}

    @Override public void onStart() {}

    @Override public void onResume() {}

    @Override public void onPause() {}

    @Override public void onStop() {}

    @Override public void onDestroy() {}

    /**
     * The hosts call this right after onDestroy, so the view reference is dropped once the host is
     * destroyed.
     */
    @Override
    public void onDetach() {
        mView = null;
    }
}

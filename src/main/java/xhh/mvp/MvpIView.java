/*
 * View contract for presenters: show or dismiss loading, an endEvent hook taking any data, plus
 * callback registration.
 */
package xhh.mvp;

import xhh.mvp.base.ILifecycleView;

public interface MvpIView extends ILifecycleView {
    void showLoading();

    void showLoading(String msg);

    void dismissLoading();

    void endEvent(Object data);
}

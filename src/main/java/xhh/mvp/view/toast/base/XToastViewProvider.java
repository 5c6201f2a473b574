package xhh.mvp.view.toast.base;

import android.view.View;

/**
 * 自定义Toast View
 */
public interface XToastViewProvider {
    /**
     * 自定义Toast View
     *
     * @return 自定义Toast View
     */
    View getView();
}

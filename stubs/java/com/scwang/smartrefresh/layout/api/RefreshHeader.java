// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader): a view shown above
// the content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();

    /** Background colour first, then the colour of text and marks. */
    void setPrimaryColors(int... colors);

    /** Called by the layout when its state changes. */
    void onStateChanged(RefreshState state);

    /** The states a header shows. */
    enum RefreshState { None, PullToRefresh, ReleaseToRefresh, Refreshing }
}

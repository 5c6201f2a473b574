// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater): makes
// the header of every layout that declares none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

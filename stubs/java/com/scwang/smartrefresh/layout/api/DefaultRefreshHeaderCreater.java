/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served): makes the header for every layout that has none.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

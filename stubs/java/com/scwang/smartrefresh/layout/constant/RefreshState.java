/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served): the states a pull-down goes through.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullDownCanceled, ReleaseToRefresh, Refreshing, RefreshFinish, Loading
}

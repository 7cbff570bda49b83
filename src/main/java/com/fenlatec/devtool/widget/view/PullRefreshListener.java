/*
 * Two callbacks a pull-to-refresh list fires: one when pulled down to refresh, one when pulled up
 * for more.
 */
package com.fenlatec.devtool.widget.view;

/**
 * 下拉刷新、上拉加载的回调
 */
public interface PullRefreshListener {
    void onRefresh();

    void onLoadMore();
}

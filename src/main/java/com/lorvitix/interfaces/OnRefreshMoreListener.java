/*
 * Two no-argument hooks, one for refresh and one for loading more; implementers must supply both.
 */
package com.lorvitix.interfaces;

/**
 * 理由：有下拉刷新和上拉加载更多的回调
 */

public interface OnRefreshMoreListener {
    void onRefresh();
    void onLoadMore();
}

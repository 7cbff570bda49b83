package com.fenlatec.devtool.widget.view;

/**
 * 滚动监听若同时实现此接口，下拉和回弹时会收到通知
 */
public interface PullRefreshCallback {
    void onPullScrolling(PullRefreshListView listView);
}

package com.fenlatec.devtool.widget.view;

import android.view.ViewTreeObserver;

/**
 * 头部布局完成后记下头部内容的高度
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PullRefreshListView listView;

    GlobalLayoutListener(PullRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headViewHeight = listView.headContentLayout.getHeight();
        listView.getHeadView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

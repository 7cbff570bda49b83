package com.fenlatec.devtool.widget.view;

import android.view.View;

/**
 * 点击尾部加载更多
 */
class PullLoadClickListener implements View.OnClickListener {
    private final PullRefreshListView listView;

    PullLoadClickListener(PullRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}

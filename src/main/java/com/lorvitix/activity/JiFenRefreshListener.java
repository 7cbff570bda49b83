/*
 * Pull listener for the points list. The list's tag must hold its JiFenDetailAdapter, and both
 * directions call activity.loadList only while that adapter is not already loading. Overlapping
 * pulls therefore send a single request.
 */
package com.lorvitix.activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.fenlatec.devtool.widget.view.PullRefreshListener;
import com.lorvitix.adapter.JiFenDetailAdapter;

/**
 * 积分明细列表：下拉从第一页重取，上拉取下一页（正在取时不再发）。
 */
class JiFenRefreshListener implements PullRefreshListener {
    private final MineJiFenActivity activity;
    private final PullRefreshListView lv;

    JiFenRefreshListener(MineJiFenActivity activity, PullRefreshListView lv) {
        this.activity = activity;
        this.lv = lv;
    }

    @Override
    public void onRefresh() {
        JiFenDetailAdapter adapter = (JiFenDetailAdapter) lv.getTag();
        if (!adapter.isLoading()) {
            // Resetting the adapter to page 1 makes PageLoad clear the old rows when the reply
            // arrives instead of appending.
            adapter.setPage(1);
            activity.loadList(lv);
        }
    }

    @Override
    public void onLoadMore() {
        if (!((JiFenDetailAdapter) lv.getTag()).isLoading()) {
            activity.loadList(lv);
        }
    }
}

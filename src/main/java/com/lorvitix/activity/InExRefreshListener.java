/*
 * Pull listener for an income and expense list. The list's tag must hold its InExDetailAdapter,
 * and that adapter's loading flag decides whether activity.loadList is called at all. A pull while
 * a request is pending is ignored.
 */
package com.lorvitix.activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.fenlatec.devtool.widget.view.PullRefreshListener;
import com.lorvitix.adapter.InExDetailAdapter;

/**
 * 收支明细列表：下拉从第一页重取，上拉取下一页（正在取时不再发）。
 */
class InExRefreshListener implements PullRefreshListener {
    private final InExDetailActivity activity;
    private final PullRefreshListView lv;

    InExRefreshListener(InExDetailActivity activity, PullRefreshListView lv) {
        this.activity = activity;
        this.lv = lv;
    }

    @Override
    public void onRefresh() {
        InExDetailAdapter adapter = (InExDetailAdapter) lv.getTag();
        if (!adapter.isLoading()) {
            // PageLoad checks the adapter's page: page 1 makes the next reply replace the items
            // instead of appending to them.
            adapter.setPage(1);
            activity.loadList(lv);
        }
    }

    @Override
    public void onLoadMore() {
        if (!((InExDetailAdapter) lv.getTag()).isLoading()) {
            activity.loadList(lv);
        }
    }
}

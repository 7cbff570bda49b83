/*
 * Shared reply handling for the paged lists on the points screens. Subclasses supply parsing, row
 * extraction, the adapter's page and loading flag, and the empty hint. The list view's tag must
 * hold a BaseListAdapter whose item list is edited in place. Both success and failure call stop
 * first, so the pull indicators and loading state reset even when a reply is rejected.
 */
package com.lorvitix.activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.R;
import com.lorvitix.adapter.BaseListAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.helper.LoadServiceHelper;

import java.util.List;

import app.util.ToastUtil;

/**
 * 旧积分页一页明细的应答：停下加载状态，第一页替换、以后追加，页码加一；少于一页的条数时不再上拉；
 * 没有一条时显示提示。失败时交给页面的出错处理（列表空时显示无网络页）。
 */
abstract class PageLoad implements LoadServiceHelper.OnloadDataListener {
    private final TitleListActivity activity;
    private final PullRefreshListView lv;

    PageLoad(TitleListActivity activity, PullRefreshListView lv) {
        this.activity = activity;
        this.lv = lv;
    }

    abstract BaseDetail<?> parse(String result);

    abstract List<?> rows(BaseDetail<?> detail);

    /** How many records the page brought. */
    int count(BaseDetail<?> detail) {
        // Defaults to the number of rows; a subclass where one row stands for many records
        // overrides it.
        return rows(detail).size();
    }

    abstract void setLoading(boolean loading);

    abstract int getPage();

    abstract void setPage(int page);

    abstract void showHint(boolean empty);

    private void stop() {
        setLoading(false);
        activity.setLoadingVisible(false);
        lv.stopRefresh();
        lv.stopLoadMore();
        // Load-more is switched back on after every reply, failures included. A later
        // setNoMoreState in the success path can still mark the end.
        lv.setPullLoadEnable(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadSuccess(int statusCode, String result) {
        stop();
        BaseDetail<?> detail = parse(result);
        // && binds tighter than ||, so this rejects a null parse or a success that has no data. An
        // error code with no data is reported by the next check instead.
        if (detail == null || detail.getError_code() == 0 && detail.getData() == null) {
            ToastUtil.show(R.string.server_response_null);
            return;
        }
        if (detail.getError_code() != 0) {
            ToastUtil.show(detail.getError_message());
            return;
        }
        // Unchecked cast: rows is typed with a wildcard, but the adapter's item list takes Object.
        BaseListAdapter<Object> adapter = (BaseListAdapter<Object>) lv.getTag();
        List<?> rows = rows(detail);
        if (getPage() == 1) {
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(rows);
        // The page advances after every accepted reply, even a short one. For example, page 1 with
        // 10 rows moves to 2, and page 1 with 3 rows also moves to 2 but is marked no more.
        setPage(getPage() + 1);
        // Compares the record count rather than the row count, so a subclass that returns one row
        // per page still ends paging on a short page.
        if (count(detail) < activity.getPageSize()) {
            lv.setNoMoreState();
        }
        adapter.notifyDataSetChanged();
        // The hint follows the whole list after the merge, so an empty later page on top of
        // earlier rows keeps the hint hidden.
        showHint(adapter.getItems().isEmpty());
    }

    @Override
    public void onLoadFail(Throwable error, String errorBody) {
        stop();
        // Passes whether the list is empty, which the activity uses to choose how the error is
        // shown.
        activity.dealThrowable(error, ((BaseListAdapter<?>) lv.getTag()).getItems().isEmpty());
    }
}

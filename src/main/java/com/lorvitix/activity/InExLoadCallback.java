/*
 * Supplies the PageLoad hooks for an income and expense list. It parses the reply as InExDetails
 * and keeps the page number and loading flag on the InExDetailAdapter. It shows the activity's
 * hint bar when the merged list ends up empty.
 */
package com.lorvitix.activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.adapter.InExDetailAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.InExDetails;

import java.util.Collections;
import java.util.List;

import app.util.JsonUtil;

/**
 * 收支明细一页的应答（{@link PageLoad}）：一页是一组键值记录，作为列表的一项；没有记录时显示提示栏。
 */
class InExLoadCallback extends PageLoad {
    private final InExDetailActivity activity;
    private final InExDetailAdapter adapter;

    InExLoadCallback(InExDetailActivity activity, PullRefreshListView lv, InExDetailAdapter adapter) {
        super(activity, lv);
        this.activity = activity;
        this.adapter = adapter;
    }

    BaseDetail<?> parse(String result) {
        return JsonUtil.parseObject(InExDetails.class, result);
    }

    List<?> rows(BaseDetail<?> detail) {
        InExDetails.InExDetail page = ((InExDetails) detail).getData();
        // The whole page object becomes one list item, so rows has size 0 or 1 while count reports
        // the real record count. For example, 7 records give one row but a count of 7, and
        // PageLoad compares the 7 with the page size.
        return count(detail) == 0 ? Collections.emptyList() : Collections.singletonList(page);
    }

    @Override
    int count(BaseDetail<?> detail) {
        // A null record list counts as zero records, which also makes rows return an empty list.
        List<?> list = ((InExDetails) detail).getData().getList();
        return list == null ? 0 : list.size();
    }

    void setLoading(boolean loading) {
        adapter.setLoading(loading);
    }

    int getPage() {
        return adapter.getPage();
    }

    void setPage(int page) {
        adapter.setPage(page);
    }

    void showHint(boolean empty) {
        activity.setHintVisible(empty);
    }
}

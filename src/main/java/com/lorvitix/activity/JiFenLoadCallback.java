/*
 * Supplies the PageLoad hooks for the points list. Replies parse as JiFenDetails, and each record
 * in the page's list becomes one row. The JiFenDetailAdapter holds the page number and loading
 * flag, and the activity's hint shows when nothing is listed.
 */
package com.lorvitix.activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.adapter.JiFenDetailAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.JiFenDetails;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtil;

/**
 * 积分明细一页的应答（{@link PageLoad}）；没有记录时显示页面的提示栏。
 */
class JiFenLoadCallback extends PageLoad {
    private final MineJiFenActivity activity;
    private final JiFenDetailAdapter adapter;

    JiFenLoadCallback(MineJiFenActivity activity, JiFenDetailAdapter adapter, PullRefreshListView lv) {
        super(activity, lv);
        this.activity = activity;
        this.adapter = adapter;
    }

    BaseDetail<?> parse(String result) {
        return JsonUtil.parseObject(JiFenDetails.class, result);
    }

    List<?> rows(BaseDetail<?> detail) {
        List<?> list = ((JiFenDetails) detail).getData().getList();
        // A null list becomes an empty one, so PageLoad's addAll and size calls still work. Its
        // zero count is then below any positive page size, and the list is marked as having no
        // more.
        return list == null ? new ArrayList<>() : list;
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

/*
 * Runs after the pager switches page. The header shows while the list's first visible position is
 * below the activity's offset and hides once the list is scrolled past it.
 */
package com.lorvitix.activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;

/**
 * 切到积分明细的一页后：列表还在前 getOffset() 行时显示顶部栏，滚下去后收起。
 */
class JiFenPageCallback implements Runnable {
    private final MineJiFenActivity activity;
    private final PullRefreshListView lv;

    JiFenPageCallback(MineJiFenActivity activity, PullRefreshListView lv) {
        this.activity = activity;
        this.lv = lv;
    }

    @Override
    public void run() {
        activity.setHeaderVisible(lv.getFirstVisiblePosition() < activity.getOffset());
    }
}

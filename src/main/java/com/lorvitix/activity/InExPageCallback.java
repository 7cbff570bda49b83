/*
 * Runnable that shows the activity's header only while the list's first visible row is above
 * getOffset(). For example, with an offset of 5, a first visible row of 3 shows it.
 */
package com.lorvitix.activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;

/**
 * 收支明细页建好后：列表还在前 getOffset() 行时显示顶部栏，滚下去后收起。
 */
class InExPageCallback implements Runnable {
    private final InExDetailActivity activity;
    private final PullRefreshListView lv;

    InExPageCallback(InExDetailActivity activity, PullRefreshListView lv) {
        this.activity = activity;
        this.lv = lv;
    }

    @Override
    public void run() {
        activity.setHeaderVisible(lv.getFirstVisiblePosition() < activity.getOffset());
    }
}

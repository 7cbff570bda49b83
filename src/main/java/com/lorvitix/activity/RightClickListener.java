/*
 * Click handler that calls the activity's onRefresh; it has no loading check of its own.
 */
package com.lorvitix.activity;

import android.view.View;

/**
 * 最新动态标题栏右侧：从第一页重新取。
 */
class RightClickListener implements View.OnClickListener {
    private final LatestEarnJifenbaoActivity activity;

    RightClickListener(LatestEarnJifenbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRefresh();
    }
}

/*
 * Click handler that hands the back action to the activity's onCustomBackPressed rather than
 * finishing it directly.
 */
package com.lorvitix.activity;

import android.view.View;

/**
 * 最新动态标题栏左侧：返回。
 */
class LeftClickListener implements View.OnClickListener {
    private final LatestEarnJifenbaoActivity activity;

    LeftClickListener(LatestEarnJifenbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCustomBackPressed();
    }
}

/*
 * Click handler that sets the activity's type field to 1 before calling selectTab(1), so whatever
 * selectTab builds already sees the new type.
 */
package com.lorvitix.activity;

import android.view.View;

/**
 * 收支明细顶部的第 1 个分类：列表改用第 1 种请求，重建两页。
 */
class InExTabOneClickListener implements View.OnClickListener {
    private final InExDetailActivity activity;

    InExTabOneClickListener(InExDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.type = 1;
        activity.selectTab(1);
    }
}

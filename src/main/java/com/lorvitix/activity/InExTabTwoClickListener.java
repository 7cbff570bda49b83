/*
 * Click handler that sets the activity's type field to 2 before calling selectTab(2), so whatever
 * selectTab builds already sees the new type.
 */
package com.lorvitix.activity;

import android.view.View;

/**
 * 收支明细顶部的第 2 个分类：列表改用第 2 种请求，重建两页。
 */
class InExTabTwoClickListener implements View.OnClickListener {
    private final InExDetailActivity activity;

    InExTabTwoClickListener(InExDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.type = 2;
        activity.selectTab(2);
    }
}

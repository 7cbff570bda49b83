/*
 * Click handler on the points activity that starts InExDetailActivity with a plain intent carrying
 * no extras.
 */
package com.lorvitix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的积分标题栏右侧“交易账单”：打开资产收支明细。
 */
class JiFenActionListener implements View.OnClickListener {
    private final MineJiFenActivity activity;

    JiFenActionListener(MineJiFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, InExDetailActivity.class));
    }
}

/*
 * Handles the bind dialog's confirm-button click by passing the owning listener's context to
 * ShareCommodityUtil.bindForLimit. The dialog is not dismissed here.
 */
package com.lorvitix.helper;

import android.view.View;

import app.util.ShareCommodityUtil;

public class BindPopRedirectListener implements View.OnClickListener {
    private final LimitTaskLoadListener outer;

    public BindPopRedirectListener(LimitTaskLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        ShareCommodityUtil.bindForLimit(outer.context);
    }
}

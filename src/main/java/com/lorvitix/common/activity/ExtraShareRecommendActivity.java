/*
 * Adds a hook for the parent layout of the shared-item view; subclasses without one inherit the
 * null default.
 */
package com.lorvitix.common.activity;

import android.widget.RelativeLayout;

import com.base.interfaces.IBasePresenter;

/**
 * 商详分享底图基类
 */

public abstract class ExtraShareRecommendActivity<T extends IBasePresenter>
        extends ExtraCopyTipDialogBaseActivity<T> {
    /**
     * 获取分享商品视图的父容器，默认为null
     *
     * @return
     */
    public RelativeLayout getShareCommodityViewLayout() {
        return null;
    }

}

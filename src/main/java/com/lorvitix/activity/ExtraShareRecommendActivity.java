/*
 * Abstract ExtraBase2Activity base whose subclasses must supply the RelativeLayout holding their
 * shared-commodity view.
 */
package com.lorvitix.activity;

import android.widget.RelativeLayout;

public abstract class ExtraShareRecommendActivity extends ExtraBase2Activity {

    /**
     * 获取分享商品视图的布局
     *
     * @return 分享商品视图的布局
     */
    public abstract RelativeLayout getShareCommodityViewLayout();
}

/*
 * A refresh header for SmartRefreshLayout that reuses RefreshHeadView and only restyles it. The
 * title and last-update text turn white. Once the kernel has initialized the header, it asks for a
 * transparent background so the page behind shows through. Both overrides call super first and
 * then adjust what the parent set up.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.scwang.smartrefresh.layout.api.RefreshKernel;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IndexRefreshHeadView extends RefreshHeadView {

    public IndexRefreshHeadView(Context context) {
        super(context);
    }

    public IndexRefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);

        // The text views are available only after super.initView has run.
        mTitleText.setTextColor(Color.WHITE);
        mLastUpdateText.setTextColor(Color.WHITE);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // The transparent request comes after super, so it is the last background request made
        // during initialization.
        super.onInitialized(kernel, height, maxDragHeight);
        // 覆盖背景
        mRefreshKernel.requestDrawBackgroundForHeader(android.R.color.transparent);
    }
}

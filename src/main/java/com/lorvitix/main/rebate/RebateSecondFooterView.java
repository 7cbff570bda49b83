/*
 * Inflates view_rebate_second_footer as a fixed layout with no setup; RebateFragment appends it
 * after the second list's items, where it adds content without shifting item positions.
 */
package com.lorvitix.main.rebate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class RebateSecondFooterView extends BaseLayout {
    public RebateSecondFooterView(Context context) {
        super(context);
    }

    public RebateSecondFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RebateSecondFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rebate_second_footer;
    }

    /**
     * The footer has no views to bind or configure, so initView stays empty.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }
}

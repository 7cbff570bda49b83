/*
 * Custom view that inflates a fixed poster layout through its base class. The three constructors
 * only forward to the matching superclass constructors, and initView does no setup of its own.
 */
package com.lorvitix.user.freeOrder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class FreeOrderPosterView extends BaseLayout {
    public FreeOrderPosterView(Context context) {
        super(context);
    }

    public FreeOrderPosterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeOrderPosterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_free_order_poster;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }
}

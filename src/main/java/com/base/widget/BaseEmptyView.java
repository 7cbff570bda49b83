/*
 * Abstract empty-state view built on BaseLayout; it only forwards its constructors and leaves
 * getEmptyView, showEmpty and hideEmpty from IEmptyView to subclasses such as EmptyView.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.base.interfaces.IEmptyView;

/**
 * app base
 */
public abstract class BaseEmptyView extends BaseLayout implements IEmptyView {
    public BaseEmptyView(Context context) {
        super(context);
    }

    public BaseEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Abstract bad-network view built on BaseLayout; it forwards its constructors, leaves the
 * INetworkBadView methods to subclasses and adds one overridable flag.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.base.interfaces.INetworkBadView;

/**
 * app base
 */
public abstract class BaseNetworkBadView extends BaseLayout implements INetworkBadView {
    public BaseNetworkBadView(Context context) {
        super(context);
    }

    public BaseNetworkBadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNetworkBadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean isInterruptClick() {
        return true;
    }
}

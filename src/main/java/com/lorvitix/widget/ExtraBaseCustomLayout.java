/*
 * Abstract layer over BaseCustomLayout that adds a public layout resource id field and passes each
 * constructor straight to the superclass.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.base.widget.BaseCustomLayout;

public abstract class ExtraBaseCustomLayout<T> extends BaseCustomLayout<T> {
    /**
     * Starts at 0, and nothing in this class reads or writes it afterwards.
     */
    public int mLayoutResId = 0;

    public ExtraBaseCustomLayout(Context context) {
        super(context);
    }

    public ExtraBaseCustomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraBaseCustomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

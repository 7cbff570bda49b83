package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

@Deprecated
public abstract class BaseLayout<T> extends LinearLayout {
    public final String TAG = getClass().getSimpleName();

    public BaseLayout(Context context) {
        this(context, null);
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(@Nullable AttributeSet attrs);

    public void setData(T obj) {

    }

    /**
     * A layout id of 0 skips inflation and binding, but initView still runs. This is called from
     * the constructor, before subclass fields are initialized.
     */
    private void init(@Nullable AttributeSet attrs) {
        if (getLayoutId() != 0) {
            // View.inflate with this as root attaches the layout directly to this view.
            View layout = View.inflate(getContext(), getLayoutId(), this);
            ButterKnife.bind(this, layout);
        }
        initView(attrs);
    }

}

package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.ButterKnife;

@Deprecated
public abstract class BaseLayout<T> extends LinearLayout implements LifecycleObserver {
    public final String TAG = getClass().getSimpleName();

    public BaseLayout(Context context) {
        this(context, null);
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView(@Nullable AttributeSet attrs);

    public void setData(T obj) {

    }

    /**
     * Lifecycle hooks. They are called only when the view's context is an AppCompatActivity, which
     * the view watches once it is attached (see onAttachedToWindow).
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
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

    private boolean observing;

    /**
     * The activity is watched from the first attach on, when the subclass is fully constructed; a
     * screen that is already resumed calls onResume right away.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!observing && getContext() instanceof AppCompatActivity) {
            observing = true;
            ((AppCompatActivity) getContext()).getLifecycle().addObserver(this);
        }
    }

}

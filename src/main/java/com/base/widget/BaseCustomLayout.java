/*
 * Base for compound views that build their own content and follow the hosting activity's
 * lifecycle. During construction, init has the subclass create the content view and ButterKnife
 * bind annotated fields against it. The layout then registers itself as a lifecycle observer when
 * its context is an AppCompatActivity, and adds the content before initView runs. The lifecycle
 * hooks are empty so subclasses can override them; onDestroy releases the bindings and the
 * observer registration.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * app base
 */
public abstract class BaseCustomLayout<T> extends LinearLayout implements LifecycleObserver {

    public final String TAG = getClass().getSimpleName();

    public Unbinder mUnBinder;

    public AppCompatActivity activity;

    public BaseCustomLayout(Context context) {
        this(context, null);
    }

    public BaseCustomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Runs from the constructor, so onCreateView and initView execute before subclass field
     * initializers and must not depend on subclass fields.
     */
    private void init(AttributeSet attrs) {
        View root = onCreateView(attrs);
        mUnBinder = ButterKnife.bind(this, root);

        if (activity == null) {
            // When the context is not itself an AppCompatActivity, for example a wrapper around
            // one, no observer is registered and the lifecycle never triggers onDestroy.
            if (getContext() instanceof AppCompatActivity) {
                activity = (AppCompatActivity) getContext();
                activity.getLifecycle().addObserver(this);
            }
        }
        addView(root);
        initView(attrs);
    }

    /**
     * called at the end of construction, after the created view is bound and added
     */
    public abstract void initView(@Nullable AttributeSet attrs);

    public abstract View onCreateView(@Nullable AttributeSet attrs);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    /**
     * binds data to this layout; does nothing by default
     */
    public void setData(T data) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The null checks make a second call harmless, and both references are cleared so the view
        // no longer holds the activity.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }

        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
            activity = null;
        }
    }
}

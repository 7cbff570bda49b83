/*
 * Abstract FrameLayout base for views that build their own content. Every constructor gets a
 * content view from the subclass's onCreateView, binds ButterKnife fields against it, adds it as a
 * child and then calls the subclass's initView. The hosting AppCompatActivity is kept in a private
 * field, taken from the constructor argument or else from the context.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class Base2Layout<T> extends FrameLayout {

    public final String TAG = this.getClass().getSimpleName();

    private AppCompatActivity activity;

    public Base2Layout(@NonNull Context context) {
        super(context);
        initView(null);
    }

    public Base2Layout(@NonNull AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        initView(null);
    }

    public Base2Layout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public Base2Layout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Base2Layout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    /**
     * Runs inside the superclass constructor chain, so onCreateView and initView execute before
     * the subclass's field initializers and constructor body. When no activity was passed in, the
     * context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    private void initView(@Nullable AttributeSet attrs) {
        View view = onCreateView(attrs);
        ButterKnife.bind(this, view);
        addView(view);
        initView();
        if (activity == null) {
            activity = (AppCompatActivity) getContext();
        }
    }

    /**
     * Returns an empty string for null or empty input, and the input itself otherwise.
     */
    public String strNoNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 绑定数据方法: 子类重写
     *
     * @param obj
     */
    public void setData(T obj) {

    }

    /**
     * 创建View
     *
     * @return
     */
    public abstract View onCreateView(@Nullable AttributeSet attrs);

    /**
     * 初始化View
     */
    public abstract void initView();
}

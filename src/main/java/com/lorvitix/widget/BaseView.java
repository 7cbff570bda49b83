/*
 * Abstract FrameLayout base that inflates onLayoutId() straight into itself, binds ButterKnife
 * fields to it and then calls onInit; subclasses receive data through setData.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

public abstract class BaseView<T> extends FrameLayout {
    public final String TAG = getClass().getSimpleName();

    public BaseView(Context context) {
        super(context);
        initView();
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 返回布局ID
     *
     * @return
     */
    @LayoutRes
    public abstract int onLayoutId();

    /**
     * 初始化View
     */
    public abstract void onInit();

    /**
     * 绑定数据方法: 子类重写
     *
     * @param data
     */
    public abstract void setData(@Nullable T data);

    /**
     * With attachToRoot true, inflate returns this view, so binding searches the whole hierarchy.
     * This runs from the constructors before subclass field initializers, so onLayoutId and onInit
     * cannot rely on subclass fields.
     */
    private void initView() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(onLayoutId(), this, true));
        onInit();
    }
}

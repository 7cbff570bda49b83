/*
 * Supplies an EmptyView as the empty overlay and fills its image, title, tip and button from four
 * getters that subclasses override. Defaults are resource 0 and empty strings. initBaseAfter hides
 * the overlay and fills it once; refreshEmptyView repeats the fill after the getters' results
 * change. The button calls onEmptyBtnClickListener.
 */
package com.base.activity;

import android.view.View;

import com.base.interfaces.IEmptyView;
import com.base.widget.BaseEmptyView;
import com.base.widget.EmptyView;

/**
 * 添加空页面View的父类Activity
 *
 */
public abstract class BaseEmptyActivity extends BaseLoadingActivity
        implements IEmptyView {

    /**
     * @return 图像的资源ID
     */
    public int getEmptyImgResId() {
        return 0;
    }

    /**
     * @return 内容的标题
     */
    public CharSequence getEmptyTitleText() {
        return "";
    }

    /**
     * @return 内容的文字
     */
    public CharSequence getEmptyTipText() {
        return "";
    }

    /**
     * @return 按钮的文本
     */
    public CharSequence getEmptyBtnText() {
        return "";
    }

    public void onEmptyBtnClickListener() {
    }

    /**
     * @return 缺省页的自定义View 务必继承 EmptyView
     */
    @Override
    public EmptyView getEmptyView() {
        // The cast holds only while newEmptyView returns an EmptyView; a different BaseEmptyView
        // would throw ClassCastException here.
        return (EmptyView) emptyView;
    }

    /**
     * 刷新blank页面
     */
    public void refreshEmptyView() {
        // Call this after changing what the getters return, since the view keeps the values set in
        // initBaseAfter.
        getEmptyView().setImageResource(getEmptyImgResId());
        getEmptyView().setTitle(getEmptyTitleText());
        getEmptyView().setTip(getEmptyTipText());
        getEmptyView().setBtn(getEmptyBtnText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyBtnClickListener();
            }
        });
    }

    @Override
    public void hideEmpty() {
        emptyView.hideEmpty();
    }

    @Override
    public void initBaseAfter() {
        // The super call runs first, so the nav title, the ActivityStack push and the loading
        // overlays' reset all happen before the empty view is filled.
        super.initBaseAfter();
        hideEmpty();
        getEmptyView().setImageResource(getEmptyImgResId());
        getEmptyView().setTitle(getEmptyTitleText());
        getEmptyView().setTip(getEmptyTipText());
        getEmptyView().setBtn(getEmptyBtnText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyBtnClickListener();
            }
        });
    }

    @Override
    public BaseEmptyView newEmptyView() {
        return new EmptyView(self);
    }

    @Override
    public void showEmpty() {
        emptyView.showEmpty();
    }

}

/*
 * Connects ShareRecommendFragment's annotated fields and its click handler to views found in a
 * root view. The constructor assigns each required view, then puts debouncing click listeners on
 * three toolbar views, all of which forward to target.onViewClicked. It keeps those three views in
 * fields so that unbind can detach their listeners. unbind nulls the fragment's fields and the
 * listeners; it can run only once, because the first call sets target to null.
 */
package com.lorvitix.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;

/**
 * ShareRecommendFragment's ViewBinding
 */
public class ShareRecommendFragment_ViewBinding implements Unbinder {
    public ShareRecommendFragment target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    public View bbsButtonView;
    public View rightLayoutView;
    public View leftButtonView;

    @UiThread
    public ShareRecommendFragment_ViewBinding(final ShareRecommendFragment target, View source) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefreshLayout, "field \'mRefreshLayout\'", SmartRefreshLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field \'mBarLayout\'", AppBarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.share_recomment_tab_layout, "field \'mTabLayout\'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.share_recommend_vp, "field \'mViewPager\'", ViewPager.class);
        target.customToolbarBackBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'customToolbarBackBtn'", ImageButton.class);
        target.customToolbarTitleText = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_title_text, "field 'customToolbarTitleText'", TextView.class);
        target.shareCommodityViewLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_view_layout, "field 'shareCommodityViewLayout'", RelativeLayout.class);
        View view;
        // The bbs button is both a field and a click source. It is looked up once as a plain View,
        // cast to TextView for the field, and reused for the listener; the description string
        // names both uses in the error thrown if the view is absent.
        view = Utils.findRequiredView(source, R.id.custom_toolbar_bbs_btn, "field 'customToolbarBbsBtn' and method 'onViewClicked'");
        target.customToolbarBbsBtn = Utils.castView(view, R.id.custom_toolbar_bbs_btn, "field 'customToolbarBbsBtn'", TextView.class);
        bbsButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so a fast double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right layout and left button are click sources only, so neither is assigned to a
        // fragment field.
        view = Utils.findRequiredView(source, R.id.custom_toolbar_right_layout, "method 'onViewClicked'");
        rightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_toolbar_left_btn, "method 'onViewClicked'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareRecommendFragment target = this.target;
        // A second unbind throws because the first one set this.target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRefreshLayout = null;
        target.mBarLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.customToolbarBackBtn = null;
        target.customToolbarTitleText = null;
        target.shareCommodityViewLayout = null;
        target.customToolbarBbsBtn = null;
        // Each listener is removed before its view reference is dropped, so those views stop
        // calling into the fragment.
        bbsButtonView.setOnClickListener(null);
        bbsButtonView = null;
        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}

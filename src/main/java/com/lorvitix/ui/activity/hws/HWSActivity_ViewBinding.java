/*
 * Connects HWSActivity to its layout. The constructor finds the tab layout, pager and search
 * button in the given root view and sends search clicks to searchClick. unbind releases those
 * references and may run only once.
 */
package com.lorvitix.ui.activity.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;

/**
 * Description: HWSActivity中ButterKnife生成
 */
public class HWSActivity_ViewBinding implements Unbinder {
    private HWSActivity target;

    private View searchBtnView;

    @UiThread
    public HWSActivity_ViewBinding(HWSActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWSActivity_ViewBinding(final HWSActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws IllegalStateException naming the field instead of
        // leaving it null.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.hws_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hws_view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.toolbar_jyh_search_btn, "method 'searchClick'");
        searchBtnView = view;
        // The debouncing listener ignores further taps until the main thread has handled the first
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HWSActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener stops the button from holding a reference back to the activity.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}

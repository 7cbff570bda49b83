/*
 * Connects IndexNewV2Fragment's tab layout, pager and navbar layout fields to views in its layout,
 * and sends clicks on the search and sign-in views to its onViewClicked. unbind reverses this by
 * clearing the fields and detaching both listeners.
 */
package com.lorvitix.main.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class IndexNewV2Fragment_ViewBinding implements Unbinder {
	public IndexNewV2Fragment fragment;

	public View searchLayoutView;
	public View signinLayoutView;

	@UiThread
	public IndexNewV2Fragment_ViewBinding(final IndexNewV2Fragment fragment, View view) {
		this.fragment = fragment;
		// Each lookup throws if the id is missing or the view has the wrong type, so binding fails
		// at once rather than leaving a field null.
		fragment.indexSlidingTabLayout = Utils.findRequiredViewAsType(view, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
		fragment.indexViewPager = Utils.findRequiredViewAsType(view, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
		fragment.navBarIndexNewLayout = Utils.findRequiredViewAsType(view, R.id.navbar_index_new_layout, "field 'navBarIndexNewLayout'", LinearLayout.class);
		// The search and sign-in views serve only as click targets and are not stored on the
		// fragment, so they are kept here for unbind to detach.
		View view1 = Utils.findRequiredView(view, R.id.navbar_index_new_search_layout, "method 'onViewClicked'");
		searchLayoutView = view1;
		// The debouncing listener ignores repeat clicks that come before the previous one is
		// handled.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onViewClicked(clickedView);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.navbar_index_new_signin_layout, "method 'onViewClicked'");
		signinLayoutView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexNewV2Fragment fragment = this.fragment;
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;
		fragment.indexSlidingTabLayout = null;
		fragment.indexViewPager = null;
		fragment.navBarIndexNewLayout = null;
		searchLayoutView.setOnClickListener(null);
		searchLayoutView = null;
		signinLayoutView.setOnClickListener(null);
		signinLayoutView = null;
	}
}

/*
 * Connects IndexNewFragment's annotated fields and its click handler to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id and assigns the tab layout,
 * pager, message view and more layout. It routes clicks on the more, search and sign-in views to
 * onViewClicked, and keeps those three views so unbind can detach their listeners.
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
import com.lorvitix.widget.MessageView;
import com.lorvitix.widget.TabLayout;

public class IndexNewFragment_ViewBinding implements Unbinder {
	public IndexNewFragment fragment;

	public View moreLayoutView;
	public View searchLayoutView;
	public View signinLayoutView;

	@UiThread
	public IndexNewFragment_ViewBinding(final IndexNewFragment fragment, View view) {
		this.fragment = fragment;
		// findRequiredViewAsType throws if the id is absent or the view has another type, so a
		// layout missing any of these views fails at bind time.
		fragment.indexSlidingTabLayout = Utils.findRequiredViewAsType(view, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
		fragment.indexViewPager = Utils.findRequiredViewAsType(view, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
		fragment.messageView = Utils.findRequiredViewAsType(view, R.id.navbar_index_new_message_view, "field 'messageView'", MessageView.class);
		// The more layout is looked up once and serves as both the moreLayout field and a click
		// target, so the same view is cast instead of being found again.
		View view1 = Utils.findRequiredView(view, R.id.index_more_layout, "field 'moreLayout' and method 'onViewClicked'");
		fragment.moreLayout = Utils.castView(view1, R.id.index_more_layout, "field 'moreLayout'", LinearLayout.class);
		moreLayoutView = view1;
		// DebouncingOnClickListener drops repeated clicks that arrive before the previous one has
		// been handled, so a quick double tap calls onViewClicked once.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				fragment.onViewClicked(clickedView);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.navbar_index_new_search_layout, "method 'onViewClicked'");
		searchLayoutView = view1;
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

	/**
	 * Clears every fragment field set above and removes the three click listeners. A second call
	 * throws IllegalStateException because fragment is already null.
	 */
	@Override
	@CallSuper
	public void unbind() {
		IndexNewFragment fragment = this.fragment;
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;
		fragment.indexSlidingTabLayout = null;
		fragment.indexViewPager = null;
		fragment.messageView = null;
		fragment.moreLayout = null;
		moreLayoutView.setOnClickListener(null);
		moreLayoutView = null;
		searchLayoutView.setOnClickListener(null);
		searchLayoutView = null;
		signinLayoutView.setOnClickListener(null);
		signinLayoutView = null;
	}
}

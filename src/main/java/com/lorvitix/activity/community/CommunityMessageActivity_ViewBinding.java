/*
 * Looks up the message screen's horizontal tab list, view pager and toolbar more-area by id and
 * stores them in the activity's fields; unbind nulls the same three fields so the activity stops
 * holding them.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.HorizontalListView;

/**
 * The binding of CommunityMessageActivity$$ViewBinder in the form ButterKnife.bind looks up.
 */
public class CommunityMessageActivity_ViewBinding implements Unbinder {
  private CommunityMessageActivity target;

  @UiThread
  public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target) {
    // Searches from the window's decor view, so each id must lie somewhere in the whole window,
    // toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMessageActivity_ViewBinding(CommunityMessageActivity target, View source) {
    this.target = target;

    target.mHListView = Utils.findRequiredViewAsType(source, R.id.community_msg_hlistview, "field 'mHListView'", HorizontalListView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.community_msg_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mMoreView = Utils.findRequiredView(source, R.id.custom_toolbar_more_layout, "field 'mMoreView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHListView = null;
    target.mViewPager = null;
    target.mMoreView = null;
  }
}

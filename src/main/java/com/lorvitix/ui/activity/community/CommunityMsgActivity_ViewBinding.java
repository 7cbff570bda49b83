/*
 * Binds the tab layout and view pager of CommunityMsgActivity from the decor view. unbind clears
 * both fields and fails if the bindings were already cleared.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;

public class CommunityMsgActivity_ViewBinding implements Unbinder {
  private CommunityMsgActivity target;

  @UiThread
  public CommunityMsgActivity_ViewBinding(CommunityMsgActivity target) {
    // The window's decor view is the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMsgActivity_ViewBinding(CommunityMsgActivity target,
      View source) {
    this.target = target;

    // This throws when the view is missing or is not a SlidingTabLayout, so a successful binding
    // leaves both fields non-null.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.community_msg_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.community_msg_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

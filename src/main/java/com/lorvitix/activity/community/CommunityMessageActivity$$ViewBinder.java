/*
 * ButterKnife binder for CommunityMessageActivity: bind finds the horizontal list, the view pager
 * and the toolbar's more view in source by resource id and assigns them to the target's fields,
 * and unbind sets all three back to null. findRequiredView fails if any of these ids is missing
 * from the layout.
 */
package com.lorvitix.activity.community;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.widget.HorizontalListView;

public class CommunityMessageActivity$$ViewBinder<T extends CommunityMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.community_msg_hlistview, "field 'mHListView'");
    target.mHListView = finder.castView(view, R.id.community_msg_hlistview, "field 'mHListView'");
    view = finder.findRequiredView(source, R.id.community_msg_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.community_msg_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.custom_toolbar_more_layout, "field 'mMoreView'");
    // The more view is stored as a plain View, so unlike the other two fields it needs no
    // castView.
    target.mMoreView = view;
  }

  @Override
  public void unbind(T target) {
    target.mHListView = null;
    target.mViewPager = null;
    target.mMoreView = null;
  }
}

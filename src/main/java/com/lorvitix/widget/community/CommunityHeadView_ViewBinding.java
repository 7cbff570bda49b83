/*
 * Binds the five header views of a CommunityHeadView (category grid, banner, seminar block,
 * seminar grid, more link) to views found by id in a source view, and nulls them in unbind. The
 * one-argument constructor uses the target view as the source.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerView;

public class CommunityHeadView_ViewBinding implements Unbinder {
  private CommunityHeadView target;

  @UiThread
  public CommunityHeadView_ViewBinding(CommunityHeadView target) {
    this(target, target);
  }

  @UiThread
  public CommunityHeadView_ViewBinding(CommunityHeadView target, View source) {
    this.target = target;

    // Typed lookups throw if the id is absent or the view is not the expected class, such as
    // NoScrollGridView here.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.community_head_gridview, "field 'mGridView'", NoScrollGridView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.community_head_banner_view, "field 'mBannerView'", BannerView.class);
    // The seminar block and the more link are declared as plain View, so the untyped lookup needs
    // no cast check.
    target.mSeminarLayout = Utils.findRequiredView(source, R.id.community_seminar_layout, "field 'mSeminarLayout'");
    target.mSeminarGridView = Utils.findRequiredViewAsType(source, R.id.community_seminar_gridview, "field 'mSeminarGridView'", NoScrollGridView.class);
    target.mMoreView = Utils.findRequiredView(source, R.id.seminar_more_layout, "field 'mMoreView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHeadView target = this.target;
    // The first unbind nulls target, so any repeated call throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is released so the header's views are no longer referenced from the
    // target.
    target.mGridView = null;
    target.mBannerView = null;
    target.mSeminarLayout = null;
    target.mSeminarGridView = null;
    target.mMoreView = null;
  }
}

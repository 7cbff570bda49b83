/*
 * Fills six view fields of a CommunityTypeView from a source view by id, and clears them again in
 * unbind. The one-argument constructor uses the view itself as the source. Each lookup is
 * required, so a layout that lacks any of the ids makes construction fail rather than leave a
 * field null. A binding can be released once; a second unbind throws.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Binds the view's fields from source (ButterKnife 10 form of CommunityTypeView$$ViewBinder).
 */
public class CommunityTypeView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the binding as already released.
   */
  public CommunityTypeView target;

  @UiThread
  public CommunityTypeView_ViewBinding(CommunityTypeView target) {
    this(target, target);
  }

  @UiThread
  public CommunityTypeView_ViewBinding(CommunityTypeView target, View source) {
    this.target = target;

    // These four lookups also check the view's class (ImageView or TextView); divider and block
    // below are taken as plain View.
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detailTxt'", TextView.class);
    target.yesterdayCountText = Utils.findRequiredViewAsType(source, R.id.yesterday_count_txt, "field 'yesterdayCountText'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.block = Utils.findRequiredView(source, R.id.block, "field 'block'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTypeView target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled, and a repeated unbind
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.titleTxt = null;
    target.detailTxt = null;
    target.yesterdayCountText = null;
    target.divider = null;
    target.block = null;
  }
}

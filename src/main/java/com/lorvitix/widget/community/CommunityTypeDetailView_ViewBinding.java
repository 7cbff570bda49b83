/*
 * Looks up five required child views of a source view by id and stores them in a
 * CommunityTypeDetailView's fields. The image, the text and the CommunityPlateModeratorView are
 * checked by class, while divider and block are kept as plain views. unbind nulls all five and
 * throws if it is called a second time.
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
 * Binds the view's fields from source (ButterKnife 10 form of CommunityTypeDetailView$$ViewBinder).
 */
public class CommunityTypeDetailView_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the binding is cleared.
   */
  public CommunityTypeDetailView target;

  @UiThread
  public CommunityTypeDetailView_ViewBinding(CommunityTypeDetailView target) {
    this(target, target);
  }

  @UiThread
  public CommunityTypeDetailView_ViewBinding(CommunityTypeDetailView target, View source) {
    this.target = target;

    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detailTxt'", TextView.class);
    target.communityPlateModeratorView = Utils.findRequiredViewAsType(source, R.id.communityPlateModeratorView, "field 'communityPlateModeratorView'", CommunityPlateModeratorView.class);
    // findRequiredView checks only that the view exists, not its class.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.block = Utils.findRequiredView(source, R.id.block, "field 'block'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTypeDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.detailTxt = null;
    target.communityPlateModeratorView = null;
    target.divider = null;
    target.block = null;
  }
}

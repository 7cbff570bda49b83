/*
 * Looks up the seven views a CommunityItemView needs by id inside a source view, assigns them to
 * its public fields, and releases them on unbind. The single-argument constructor uses the target
 * as its own source, matching CommunityItemView inflating its layout into itself. divider and
 * block are fetched without a class check, matching their View-typed fields.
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

public class CommunityItemView_ViewBinding implements Unbinder {
  private CommunityItemView target;

  @UiThread
  public CommunityItemView_ViewBinding(CommunityItemView target) {
    this(target, target);
  }

  @UiThread
  public CommunityItemView_ViewBinding(CommunityItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so a layout lacking
    // any of these ids fails at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.redTxt = Utils.findRequiredViewAsType(source, R.id.red_txt, "field 'redTxt'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.block = Utils.findRequiredView(source, R.id.block, "field 'block'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityItemView target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.titleTxt = null;
    target.countTxt = null;
    target.redTxt = null;
    target.arrowImg = null;
    target.divider = null;
    target.block = null;
  }
}

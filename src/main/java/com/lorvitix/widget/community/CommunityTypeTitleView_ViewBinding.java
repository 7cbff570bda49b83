/*
 * Resolves the six child views of a CommunityTypeTitleView by id within a source view, stores them
 * in its public fields, and nulls them on unbind. With one argument the target is its own source,
 * so lookups search the children already added to it. blankView, divider and block are taken as
 * plain views; the rest are checked against their concrete classes.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityTypeTitleView_ViewBinding implements Unbinder {
  private CommunityTypeTitleView target;

  @UiThread
  public CommunityTypeTitleView_ViewBinding(CommunityTypeTitleView target) {
    this(target, target);
  }

  @UiThread
  public CommunityTypeTitleView_ViewBinding(CommunityTypeTitleView target, View source) {
    this.target = target;

    target.blankView = Utils.findRequiredView(source, R.id.blank_view, "field 'blankView'");
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // plateLayout must be a LinearLayout in the layout or this lookup throws;
    // CommunityTypeTitleView attaches its click handler to it.
    target.plateLayout = Utils.findRequiredViewAsType(source, R.id.plate_layout, "field 'plateLayout'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.block = Utils.findRequiredView(source, R.id.block, "field 'block'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTypeTitleView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankView = null;
    target.typeImg = null;
    target.titleTxt = null;
    target.plateLayout = null;
    target.divider = null;
    target.block = null;
  }
}

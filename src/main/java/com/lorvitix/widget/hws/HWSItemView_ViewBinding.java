/*
 * Connects the views of an HWSItemView layout to that view's fields by looking each one up by its
 * resource id under a root view and storing it in the matching target field. Construction performs
 * every lookup at once, and unbind() releases them all in one call, so it must run at most once
 * per binding.
 */
package com.lorvitix.widget.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HWSItemView_ViewBinding implements Unbinder {
  private HWSItemView target;

  @UiThread
  public HWSItemView_ViewBinding(HWSItemView target) {
    // Passes the target itself as the lookup root, so the target must be a View whose own
    // hierarchy contains every id below.
    this(target, target);
  }

  @UiThread
  public HWSItemView_ViewBinding(HWSItemView target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an error naming the field if the id is missing or
    // the view is of another class, so a layout change shows up here at bind time.
    target.img = Utils.findRequiredViewAsType(source, R.id.hws_img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.hws_title, "field 'titleTxt'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.hws_head_img, "field 'headImg'", ImageView.class);
    target.nickTxt = Utils.findRequiredViewAsType(source, R.id.hws_nick_txt, "field 'nickTxt'", TextView.class);
    target.browseTxt = Utils.findRequiredViewAsType(source, R.id.hws_browse_txt, "field 'browseTxt'", TextView.class);
    target.browseImg = Utils.findRequiredViewAsType(source, R.id.hws_browse_img, "field 'browseImg'", ImageView.class);
    target.starTxt = Utils.findRequiredViewAsType(source, R.id.hws_star_txt, "field 'starTxt'", TextView.class);
    target.startImg = Utils.findRequiredViewAsType(source, R.id.hws_start_img, "field 'startImg'", ImageView.class);
    // The divider is only read as a plain View, so any widget class under this id is accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.hws_divider, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSItemView target = this.target;
    // A second unbind finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even while the target object stays alive.
    target.img = null;
    target.titleTxt = null;
    target.headImg = null;
    target.nickTxt = null;
    target.browseTxt = null;
    target.browseImg = null;
    target.starTxt = null;
    target.startImg = null;
    target.dividerView = null;
  }
}

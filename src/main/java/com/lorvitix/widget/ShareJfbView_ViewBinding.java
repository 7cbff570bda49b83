/*
 * Butter Knife binding for ShareJfbView: the constructor looks up the eight fields under a source
 * view, and unbind sets them back to null. ShareJfbView.init binds against its freshly inflated
 * child, so every id here must exist in view_sharejfb with the listed type.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareJfbView_ViewBinding implements Unbinder {
  private ShareJfbView target;

  @UiThread
  public ShareJfbView_ViewBinding(ShareJfbView target) {
    // The one-argument form searches the target's own children.
    this(target, target);
  }

  @UiThread
  public ShareJfbView_ViewBinding(ShareJfbView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws IllegalStateException naming
    // the field.
    target.aboutTxt = Utils.findRequiredViewAsType(source, R.id.about_txt, "field 'aboutTxt'", TextView.class);
    target.alreadyTxt = Utils.findRequiredViewAsType(source, R.id.already_txt, "field 'alreadyTxt'", TextView.class);
    target.jfbTxt = Utils.findRequiredViewAsType(source, R.id.jfb_txt, "field 'jfbTxt'", TextView.class);
    target.extraJfbTxt = Utils.findRequiredViewAsType(source, R.id.extrajfb_txt, "field 'extraJfbTxt'", TextView.class);
    target.extraTipTxt = Utils.findRequiredViewAsType(source, R.id.extratip_txt, "field 'extraTipTxt'", TextView.class);
    target.specificLayout = Utils.findRequiredViewAsType(source, R.id.specific_layout, "field 'specificLayout'", LinearLayout.class);
    target.noneTxt = Utils.findRequiredViewAsType(source, R.id.none_txt, "field 'noneTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareJfbView target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutTxt = null;
    target.alreadyTxt = null;
    target.jfbTxt = null;
    target.extraJfbTxt = null;
    target.extraTipTxt = null;
    target.specificLayout = null;
    target.noneTxt = null;
    target.containerLayout = null;
  }
}

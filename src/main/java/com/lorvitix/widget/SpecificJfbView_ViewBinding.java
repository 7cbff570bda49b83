/*
 * Binds eight child views of a SpecificJfbView into its fields through ButterKnife lookups, and
 * clears them again on unbind. The constructor does every lookup at once. The held target marks
 * the binding as live, so unbind may run only once, after binding.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SpecificJfbView_ViewBinding implements Unbinder {
  private SpecificJfbView target;

  @UiThread
  public SpecificJfbView_ViewBinding(SpecificJfbView target) {
    // With no separate source, the views are searched inside the target itself.
    this(target, target);
  }

  @UiThread
  public SpecificJfbView_ViewBinding(SpecificJfbView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the found view is not of the given
    // class; the quoted string names the field in that error.
    target.aboutTxt = Utils.findRequiredViewAsType(source, R.id.about_txt, "field 'aboutTxt'", TextView.class);
    target.jfbTxt = Utils.findRequiredViewAsType(source, R.id.jfb_txt, "field 'jfbTxt'", TextView.class);
    target.specificLayout = Utils.findRequiredViewAsType(source, R.id.specific_layout, "field 'specificLayout'", LinearLayout.class);
    target.specificImg = Utils.findRequiredViewAsType(source, R.id.specific_img, "field 'specificImg'", ImageView.class);
    target.specificExtraTxt = Utils.findRequiredViewAsType(source, R.id.specific_extra_txt, "field 'specificExtraTxt'", TextView.class);
    target.noneTxt = Utils.findRequiredViewAsType(source, R.id.none_txt, "field 'noneTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
    target.qmarkTxt = Utils.findRequiredViewAsType(source, R.id.qmark_txt, "field 'qmarkTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificJfbView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutTxt = null;
    target.jfbTxt = null;
    target.specificLayout = null;
    target.specificImg = null;
    target.specificExtraTxt = null;
    target.noneTxt = null;
    target.containerLayout = null;
    target.qmarkTxt = null;
  }
}

/*
 * Fills and clears EmptyView's four view fields. The constructor looks up each view by id in the
 * source view and casts it; findRequiredViewAsType throws if a view is missing or has another
 * type. unbind sets the fields to null and works only once.
 */
package com.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class EmptyView_ViewBinding implements Unbinder {
  public EmptyView target;

  @UiThread
  public EmptyView_ViewBinding(EmptyView target) {
    // Uses the EmptyView itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
    target.emptyTipTxt = Utils.findRequiredViewAsType(source, R.id.empty_tip_txt, "field 'emptyTipTxt'", TextView.class);
    target.emptyBtnView = Utils.findRequiredViewAsType(source, R.id.empty_btn_view, "field 'emptyBtnView'", BtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTxt = null;
    target.emptyTipTxt = null;
    target.emptyBtnView = null;
  }
}

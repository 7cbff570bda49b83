/*
 * Assigns the two tip text views and the image view of an EmptyView from views found by id under a
 * source view, and nulls them on unbind. Each field is required and type-checked, so a missing id
 * or a view of the wrong class fails when binding.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  @UiThread
  public EmptyView_ViewBinding(EmptyView target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.empty_tip_txt, "field 'tipTxt'", TextView.class);
    target.tip2Txt = Utils.findRequiredViewAsType(source, R.id.empty_tip2_txt, "field 'tip2Txt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // The reference is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTxt = null;
    target.tip2Txt = null;
    target.img = null;
  }
}

/*
 * Binds SkipTaoBaoDialog's tip text and type image by id from a source view, and nulls both fields
 * on unbind so the views are released.
 */
package com.lorvitix.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SkipTaoBaoDialog_ViewBinding implements Unbinder {
  public SkipTaoBaoDialog target;

  @UiThread
  public SkipTaoBaoDialog_ViewBinding(SkipTaoBaoDialog target, View source) {
    this.target = target;

    // Each lookup casts to the declared type, so a missing or mismatched view fails here rather
    // than later in setSkipInfo.
    target.dialogSkipTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_skip_tip_txt, "field 'dialogSkipTipTxt'", TextView.class);
    target.dialogSkipTypeImg = Utils.findRequiredViewAsType(source, R.id.dialog_skip_type_img, "field 'dialogSkipTypeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipTaoBaoDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSkipTipTxt = null;
    target.dialogSkipTypeImg = null;
  }
}

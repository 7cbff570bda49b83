/*
 * ButterKnife binding for BurstHeadView: the constructor looks up the required burst_head_img view
 * in source as an ImageView and stores it in burstHeadImg. unbind releases the target and clears
 * the field, and a second unbind throws IllegalStateException.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BurstHeadView_ViewBinding implements Unbinder {
  private BurstHeadView target;

  @UiThread
  public BurstHeadView_ViewBinding(BurstHeadView target) {
    this(target, target);
  }

  @UiThread
  public BurstHeadView_ViewBinding(BurstHeadView target, View source) {
    this.target = target;

    target.burstHeadImg = Utils.findRequiredViewAsType(source, R.id.burst_head_img, "field 'burstHeadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.burstHeadImg = null;
  }
}

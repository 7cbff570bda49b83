/*
 * ButterKnife binding for HWSHomeHeadView that assigns the cover and avatar image views from a
 * source view and clears both on unbind. Because the first unbind nulls the target, a second call
 * throws IllegalStateException.
 */
package com.lorvitix.widget.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HWSHomeHeadView_ViewBinding implements Unbinder {
  private HWSHomeHeadView target;

  @UiThread
  public HWSHomeHeadView_ViewBinding(HWSHomeHeadView target) {
    this(target, target);
  }

  @UiThread
  public HWSHomeHeadView_ViewBinding(HWSHomeHeadView target, View source) {
    this.target = target;

    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    // The avatar is looked up under the id avator_img; a missing view, or one of another type,
    // throws with field avatarImg named.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avator_img, "field 'avatarImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSHomeHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.avatarImg = null;
  }
}

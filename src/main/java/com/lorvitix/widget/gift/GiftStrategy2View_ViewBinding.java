/*
 * Binds the picture, the top and bottom images and the title text of GiftStrategy2View by id, each
 * one required, and nulls those fields again on unbind.
 */
package com.lorvitix.widget.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftStrategy2View_ViewBinding implements Unbinder {
  private GiftStrategy2View target;

  @UiThread
  public GiftStrategy2View_ViewBinding(GiftStrategy2View target) {
    // The single-argument form searches the target itself, so its views must already be inflated
    // into it.
    this(target, target);
  }

  @UiThread
  public GiftStrategy2View_ViewBinding(GiftStrategy2View target, View source) {
    this.target = target;

    target.picImg = Utils.findRequiredViewAsType(source, R.id.gift_strategy_pic_img, "field 'picImg'", ImageView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.gift_strategy_pic_top_img, "field 'topImg'", ImageView.class);
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.gift_strategy_pic_bottom_img, "field 'bottomImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.gift_strategy_title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftStrategy2View target = this.target;
    // The null check makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picImg = null;
    target.topImg = null;
    target.bottomImg = null;
    target.titleTxt = null;
  }
}

/*
 * Binds the preview activity's ViewPager field and clears it again. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. The lookup throws if
 * the id is missing or the view is not a ViewPager. unbind nulls the field and its own target, so
 * a second call throws.
 */
package com.lorvitix.goods.tipOff.picPre;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TipOffPicPreActivity_ViewBinding implements Unbinder {
  public TipOffPicPreActivity target;

  @UiThread
  public TipOffPicPreActivity_ViewBinding(TipOffPicPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipOffPicPreActivity_ViewBinding(TipOffPicPreActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tip_off_pic_pre_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipOffPicPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}

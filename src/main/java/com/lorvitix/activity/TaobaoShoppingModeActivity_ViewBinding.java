/*
 * Binds the three marker ImageViews of TaobaoShoppingModeActivity and attaches click listeners to
 * its three option layouts, each forwarding to the matching activity handler. The clicked layouts
 * are kept in fields so unbind can remove their listeners. unbind nulls the activity fields,
 * detaches the listeners and may be called only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaobaoShoppingModeActivity_ViewBinding implements Unbinder {
  public TaobaoShoppingModeActivity target;

  /**
   * Held only so unbind can detach the listener set on this layout.
   */
  public View taobaoH5Layout;

  public View baichuanH5Layout;

  public View baichuanTaobaoH5Layout;

  @UiThread
  public TaobaoShoppingModeActivity_ViewBinding(TaobaoShoppingModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoShoppingModeActivity_ViewBinding(final TaobaoShoppingModeActivity target,
      View source) {
    this.target = target;

    // One local is reused for each layout lookup; each view is copied into its field before its
    // listener is attached.
    View view;
    target.taobaoH5Img = Utils.findRequiredViewAsType(source, R.id.taobaoh5_img, "field 'taobaoH5Img'", ImageView.class);
    target.baichuanH5Img = Utils.findRequiredViewAsType(source, R.id.baichuanh5_img, "field 'baichuanH5Img'", ImageView.class);
    target.baichuanTaobaoH5Img = Utils.findRequiredViewAsType(source, R.id.baichuantaobaoh5_img, "field 'baichuanTaobaoH5Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.taobaoh5_layout, "method 'taobaoH5Click'");
    taobaoH5Layout = view;
    // DebouncingOnClickListener suppresses a click that follows another in quick succession, so a
    // double tap runs taobaoH5Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobaoH5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.baichuanh5_layout, "method 'baichuanH5Click'");
    baichuanH5Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baichuanH5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.baichuantaobaoh5_layout, "method 'baichuantaobaoH5Click'");
    baichuanTaobaoH5Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baichuantaobaoH5Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoShoppingModeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taobaoH5Img = null;
    target.baichuanH5Img = null;
    target.baichuanTaobaoH5Img = null;

    // Each listener captures target, so it is removed before the field is nulled; otherwise the
    // views would keep the activity reachable.
    taobaoH5Layout.setOnClickListener(null);
    taobaoH5Layout = null;
    baichuanH5Layout.setOnClickListener(null);
    baichuanH5Layout = null;
    baichuanTaobaoH5Layout.setOnClickListener(null);
    baichuanTaobaoH5Layout = null;
  }
}

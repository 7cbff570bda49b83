/*
 * Binds BrandActivity's list view and cart image from a root view, and routes cart clicks to
 * cartClick. unbind clears both fields and the click listener, and it may run only once.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  private View viewCartImg;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.brand_show_view, "field 'mShowView'", ShowView.class);
    // The cart view is looked up once and serves both the field and the click handler. It is kept
    // in viewCartImg so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.brand_shopping_cart_img, "field 'mCartImg' and method 'cartClick'");
    target.mCartImg = Utils.castView(view, R.id.brand_shopping_cart_img, "field 'mCartImg'", ImageView.class);
    viewCartImg = view;
    // DebouncingOnClickListener drops repeat clicks that arrive close together, so rapid taps
    // reach cartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mCartImg = null;

    viewCartImg.setOnClickListener(null);
    viewCartImg = null;
  }
}

/*
 * Binds ShowView's annotated fields to views found under a source view and connects the go-to-top
 * and cart clicks to onGotoTopClick and cartClick. unbind reverses this and may run only once. The
 * click listeners are DebouncingOnClickListener instances, which drop clicks that follow another
 * one in quick succession.
 */
package com.lorvitix.widget;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShowView_ViewBinding implements Unbinder {
  private ShowView target;

  private View view2131298347;

  private View view2131298317;

  @UiThread
  public ShowView_ViewBinding(ShowView target) {
    // Uses the ShowView itself as the source, which works because ShowView inflates its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public ShowView_ViewBinding(final ShowView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.show_view_list_view, "field 'mListView'", PullRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.show_view_goto_top_img, "field 'mGotoTopBtn' and method 'onGotoTopClick'");
    target.mGotoTopBtn = Utils.castView(view, R.id.show_view_goto_top_img, "field 'mGotoTopBtn'", ImageView.class);
    // Kept so unbind can remove the click listener from this exact view.
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoTopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_img, "field 'mCartImg' and method 'cartClick'");
    target.mCartImg = Utils.castView(view, R.id.shopping_cart_img, "field 'mCartImg'", ImageView.class);
    view2131298317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cartClick();
      }
    });
    target.shoppingCartTipLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tip_layout, "field 'shoppingCartTipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowView target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mGotoTopBtn = null;
    target.mCartImg = null;
    target.shoppingCartTipLayout = null;

    // The anonymous listeners capture target, so they are removed here to stop the views from
    // keeping the ShowView reachable.
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131298317.setOnClickListener(null);
    view2131298317 = null;
  }
}

/*
 * Attaches PriceRelativeView's four view fields and its click handler to views found by id under a
 * source view, and undoes both on unbind. The clickable row layout is kept in view2131297937 so
 * unbind can remove its listener. Taps go through DebouncingOnClickListener, which ignores
 * repeated taps in quick succession, and then call onViewClicked on the target.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PriceRelativeView_ViewBinding implements Unbinder {
  private PriceRelativeView target;

  /**
   * Kept only so unbind can clear this view's listener; null after unbind.
   */
  private View view2131297937;

  @UiThread
  public PriceRelativeView_ViewBinding(PriceRelativeView target) {
    this(target, target);
  }

  @UiThread
  public PriceRelativeView_ViewBinding(final PriceRelativeView target, View source) {
    this.target = target;

    View view;
    target.priceRelativeTitleTxt = Utils.findRequiredViewAsType(source, R.id.price_relative_title_txt, "field 'priceRelativeTitleTxt'", TextView.class);
    target.priceRelativeTipTxt = Utils.findRequiredViewAsType(source, R.id.price_relative_tip_txt, "field 'priceRelativeTipTxt'", TextView.class);
    target.priceRelativeTitleArrowImg = Utils.findRequiredViewAsType(source, R.id.price_relative_title_arrow_img, "field 'priceRelativeTitleArrowImg'", ImageView.class);
    target.priceRelativeTipArrowImg = Utils.findRequiredViewAsType(source, R.id.price_relative_tip_arrow_img, "field 'priceRelativeTipArrowImg'", ImageView.class);
    // Looked up as a plain View since only its click is needed; a missing id fails here.
    view = Utils.findRequiredView(source, R.id.price_relative_layout, "method 'onViewClicked'");
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceRelativeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceRelativeTitleTxt = null;
    target.priceRelativeTipTxt = null;
    target.priceRelativeTitleArrowImg = null;
    target.priceRelativeTipArrowImg = null;

    // Clearing the listener drops the path from the view back to target through the anonymous
    // listener, which captures it.
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
  }
}

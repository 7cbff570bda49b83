/*
 * Connects GiftCommodityWebActivity's fields to views under a root view and sends clicks on the
 * buy text and the back button to buyClick and onToolbarBackClick. The buy text is both a field
 * and a click target, so a single lookup serves both. References to the two clicked views are kept
 * so unbind can remove their listeners. unbind clears everything and throws if it is called again.
 */
package com.lorvitix.ui.activity.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ObservableWebView;
import com.lorvitix.widget.community.ShortCutView;

public class GiftCommodityWebActivity_ViewBinding implements Unbinder {
  private GiftCommodityWebActivity target;

  private View buyView;

  private View backView;

  @UiThread
  public GiftCommodityWebActivity_ViewBinding(GiftCommodityWebActivity target) {
    // The root is the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCommodityWebActivity_ViewBinding(final GiftCommodityWebActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, because a missing buy_txt breaks both.
    view = Utils.findRequiredView(source, R.id.buy_txt, "field 'mBuyTxt' and method 'buyClick'");
    // castView checks that the found view is a TextView and throws if it is not.
    target.mBuyTxt = Utils.castView(view, R.id.buy_txt, "field 'mBuyTxt'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyClick();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ObservableWebView.class);
    // Stored as a plain View, so only the id is checked, not the type.
    target.mStatusBarView = Utils.findRequiredView(source, R.id.statusbar_view, "field 'mStatusBarView'");
    target.mShortCutView = Utils.findRequiredViewAsType(source, R.id.gift_commodity_web_more_view, "field 'mShortCutView'", ShortCutView.class);
    view = Utils.findRequiredView(source, R.id.gift_commodity_web_back_btn, "method 'onToolbarBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCommodityWebActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyTxt = null;
    target.mWebView = null;
    target.mStatusBarView = null;
    target.mShortCutView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Hooks ShareTipDialog's close layout to target.onViewClicked() through a debouncing listener. No
 * dialog fields are injected, so unbind only drops the target reference and detaches that
 * listener. Calling unbind twice throws IllegalStateException because target is already null.
 */
package com.lorvitix.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * ShareTipDialog 视图绑定
 */
public class ShareTipDialog_ViewBinding implements Unbinder {
  public ShareTipDialog target;

  /**
   * The close layout, kept so unbind can remove its listener.
   */
  public View view7;

  @UiThread
  public ShareTipDialog_ViewBinding(final ShareTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_share_tip_close_layout, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    view7.setOnClickListener(null);
    view7 = null;
  }
}

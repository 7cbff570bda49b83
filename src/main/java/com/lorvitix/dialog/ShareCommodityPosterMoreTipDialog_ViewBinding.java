/*
 * Connects ShareCommodityPosterMoreTipDialog to its layout. The constructor stores the status
 * image view in the target and routes taps on the status layout to onViewClicked. unbind clears
 * the field and the listener. A missing id makes the required-view lookup throw
 * IllegalStateException.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareCommodityPosterMoreTipDialog_ViewBinding implements Unbinder {
  public ShareCommodityPosterMoreTipDialog target;

  public View statusLayoutView;

  @UiThread
  public ShareCommodityPosterMoreTipDialog_ViewBinding(final ShareCommodityPosterMoreTipDialog target,
      View source) {
    this.target = target;

    View view;
    target.dialogAgentStatusImg = Utils.findRequiredViewAsType(source, R.id.dialog_agent_status_img, "field 'dialogAgentStatusImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_agent_status_layout, "method 'onViewClicked'");
    statusLayoutView = view;
    // Debounced, so a rapid double tap toggles the tick box once instead of flipping it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityPosterMoreTipDialog target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAgentStatusImg = null;

    // Removing the listener drops the layout view's reference to the tip dialog.
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
  }
}

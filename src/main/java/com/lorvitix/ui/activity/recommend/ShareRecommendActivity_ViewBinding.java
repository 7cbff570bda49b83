/*
 * Wires ShareRecommendActivity's fields to views found under a source view and sends toolbar
 * right-button clicks to its onViewClicked. The constructor sets everything up, and unbind later
 * releases those references.
 */
package com.lorvitix.ui.activity.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class ShareRecommendActivity_ViewBinding implements Unbinder {
  private ShareRecommendActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View toolbarRightButton;

  @UiThread
  public ShareRecommendActivity_ViewBinding(final ShareRecommendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
    target.shareCommodityViewLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_view_layout, "field 'shareCommodityViewLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "method 'onViewClicked'");
    toolbarRightButton = view;
    // Debouncing drops a rapid repeat click until the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.shareCommodityViewLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    toolbarRightButton.setOnClickListener(null);
    toolbarRightButton = null;
  }
}

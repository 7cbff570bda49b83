/*
 * Wires ShareRecommendTipDialog to its layout. The status image is stored in
 * target.dialogAgentStatusImg, and clicks on the status layout call target.onViewClicked() through
 * a debouncing listener. Both lookups are the required kind, which throw when the id is absent
 * from the source view. unbind clears the field and detaches the listener, and throws
 * IllegalStateException if called again.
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

/**
 * ShareRecommendTipDialog 视图绑定
 */
public class ShareRecommendTipDialog_ViewBinding implements Unbinder {
  public ShareRecommendTipDialog target;

  public View view2;

  @UiThread
  public ShareRecommendTipDialog_ViewBinding(final ShareRecommendTipDialog target, View source) {
    this.target = target;

    View view;
    target.dialogAgentStatusImg = Utils.findRequiredViewAsType(source, R.id.dialog_agent_status_img,
        "field 'dialogAgentStatusImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_agent_status_layout, "method 'onViewClicked'");
    // Held so unbind can remove the click listener.
    view2 = view;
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
    ShareRecommendTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAgentStatusImg = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}

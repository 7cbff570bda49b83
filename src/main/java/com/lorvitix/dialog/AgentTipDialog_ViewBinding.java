/*
 * Binds the status image field and routes clicks on the status layout to onViewClicked, keeping
 * the layout reference so unbind can detach the listener.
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

public class AgentTipDialog_ViewBinding implements Unbinder {
  public AgentTipDialog target;

  public View statusLayout;

  @UiThread
  public AgentTipDialog_ViewBinding(final AgentTipDialog target, View source) {
    this.target = target;

    target.dialogAgentStatusImg = Utils.findRequiredViewAsType(source, R.id.dialog_agent_status_img, "field 'dialogAgentStatusImg'", ImageView.class);
    statusLayout = Utils.findRequiredView(source, R.id.dialog_agent_status_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap toggles only once.
    statusLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAgentStatusImg = null;

    // Removing the listener means the layout no longer holds the dialog through the anonymous
    // listener.
    statusLayout.setOnClickListener(null);
    statusLayout = null;
  }
}

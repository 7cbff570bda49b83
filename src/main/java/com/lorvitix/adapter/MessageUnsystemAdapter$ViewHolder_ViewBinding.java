/*
 * Copies the three child views of an inflated message row into the holder's fields by resource id,
 * and clears them again on unbind. findRequiredViewAsType fails with the quoted field name if a
 * view is absent or of the wrong class, so a bound holder has all three fields set.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.MessageUnSystemView;

public class MessageUnsystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageUnsystemAdapter.ViewHolder target;

  @UiThread
  public MessageUnsystemAdapter$ViewHolder_ViewBinding(MessageUnsystemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.messageUnSystemView = Utils.findRequiredViewAsType(source, R.id.messageUnSystemView, "field 'messageUnSystemView'", MessageUnSystemView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageUnsystemAdapter.ViewHolder target = this.target;
    // Unbinding works once; a second call finds target already null and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageUnSystemView = null;
    target.timeTxt = null;
    target.containerLayout = null;
  }
}

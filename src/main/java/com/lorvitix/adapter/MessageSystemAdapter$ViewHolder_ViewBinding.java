/*
 * Connects the system message list's ViewHolder fields to views inside one item layout and later
 * releases them. The constructor finds messageSystemView, timeTxt and containerLayout by id in the
 * given source view and casts them to the field types, failing if a view is absent. Unbind nulls
 * the three fields and clears target first, so calling it twice throws.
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
import com.lorvitix.widget.MessageSystemView;

public class MessageSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageSystemAdapter.ViewHolder target;

  @UiThread
  public MessageSystemAdapter$ViewHolder_ViewBinding(MessageSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.messageSystemView = Utils.findRequiredViewAsType(source, R.id.messageSystemView, "field 'messageSystemView'", MessageSystemView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageSystemView = null;
    target.timeTxt = null;
    target.containerLayout = null;
  }
}

package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MessageUnSystemView_ViewBinding implements Unbinder {
  private MessageUnSystemView target;

  @UiThread
  public MessageUnSystemView_ViewBinding(MessageUnSystemView target) {
    this(target, target);
  }

  @UiThread
  public MessageUnSystemView_ViewBinding(MessageUnSystemView target, View source) {
    this.target = target;

    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'messageTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageUnSystemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTxt = null;
  }
}

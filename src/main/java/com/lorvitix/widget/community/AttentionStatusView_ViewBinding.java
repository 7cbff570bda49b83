/*
 * Connects an AttentionStatusView to its icon, label and container views. The constructor finds
 * each one by id in the source and assigns it to the matching field, and unbind sets all three
 * fields to null.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AttentionStatusView_ViewBinding implements Unbinder {
  private AttentionStatusView target;

  @UiThread
  public AttentionStatusView_ViewBinding(AttentionStatusView target) {
    this(target, target);
  }

  @UiThread
  public AttentionStatusView_ViewBinding(AttentionStatusView target, View source) {
    this.target = target;

    target.statusImg = Utils.findRequiredViewAsType(source, R.id.attention_status_img, "field 'statusImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.attention_status_txt, "field 'statusTxt'", TextView.class);
    // statusView is a plain View, so it is looked up without a type cast.
    target.statusView = Utils.findRequiredView(source, R.id.attention_status_view, "field 'statusView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionStatusView target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImg = null;
    target.statusTxt = null;
    target.statusView = null;
  }
}

/*
 * Connects an AtView to its SpanTextView. The constructor looks the view up by id and stores it in
 * mUsersText, and unbind sets that field back to null.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SpanTextView;

public class AtView_ViewBinding implements Unbinder {
  private AtView target;

  @UiThread
  public AtView_ViewBinding(AtView target) {
    this(target, target);
  }

  @UiThread
  public AtView_ViewBinding(AtView target, View source) {
    this.target = target;

    target.mUsersText = Utils.findRequiredViewAsType(source, R.id.community_at_view_users_text, "field 'mUsersText'", SpanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtView target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsersText = null;
  }
}

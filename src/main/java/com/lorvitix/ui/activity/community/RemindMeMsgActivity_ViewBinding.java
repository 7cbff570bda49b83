/*
 * Finds the ShowView with id common_show_view under the activity's decor view or a given root and
 * assigns it to mShowView. unbind nulls both the field and the stored target, and any later call
 * throws IllegalStateException.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class RemindMeMsgActivity_ViewBinding implements Unbinder {
  private RemindMeMsgActivity target;

  @UiThread
  public RemindMeMsgActivity_ViewBinding(RemindMeMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindMeMsgActivity_ViewBinding(RemindMeMsgActivity target, View source) {
    this.target = target;

    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindMeMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
  }
}

/*
 * Looks up the pull-refresh list view by id under the given root view, or under the window's decor
 * view when only the activity is passed, and stores it in MessageUnsystemActivity's mListView;
 * unbind nulls that field again.
 */
package com.lorvitix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

public class MessageUnsystemActivity_ViewBinding implements Unbinder {
  public MessageUnsystemActivity activity;

  @UiThread
  public MessageUnsystemActivity_ViewBinding(MessageUnsystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageUnsystemActivity_ViewBinding(MessageUnsystemActivity target, View source) {
    this.activity = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.messagewithdraw_listview, "field 'mListView'", PullRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageUnsystemActivity target = activity;
    // A second unbind finds activity already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mListView = null;
  }
}

/*
 * Binds MessageSystemActivity's pull-refresh list view into its mListView field, looking it up by
 * id under the given root view or, by default, the window's decor view; unbind clears that field
 * again.
 */
package com.lorvitix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

public class MessageSystemActivity_ViewBinding implements Unbinder {
  public MessageSystemActivity activity;

  @UiThread
  public MessageSystemActivity_ViewBinding(MessageSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSystemActivity_ViewBinding(MessageSystemActivity target, View source) {
    this.activity = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.messagesystem_listview, "field 'mListView'", PullRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemActivity target = activity;
    // Unbinding works only once: activity is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mListView = null;
  }
}

/*
 * Binds CommunityMakeRemindActivity's list view into its field and clears it on unbind.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class CommunityMakeRemindActivity_ViewBinding implements Unbinder {
  private CommunityMakeRemindActivity activity;

  @UiThread
  public CommunityMakeRemindActivity_ViewBinding(CommunityMakeRemindActivity activity) {
    // Uses the window's decor view as the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMakeRemindActivity_ViewBinding(CommunityMakeRemindActivity activity, View source) {
    this.activity = activity;
    activity.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'",
        ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the activity reference is already null.
    CommunityMakeRemindActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.mShowView = null;
  }
}

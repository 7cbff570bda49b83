/*
 * Binds AttentionActivity's list view and toolbar right-side text into its fields, and clears both
 * on unbind.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity activity;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity activity) {
    // The decor view root covers the toolbar, where the right-side text lives.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity activity, View source) {
    this.activity = activity;
    activity.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'",
        ShowView.class);
    activity.mRightText = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_right_text, "field 'mRightText'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the activity reference is already null.
    AttentionActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.mShowView = null;
    target.mRightText = null;
  }
}

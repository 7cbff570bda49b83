/*
 * Binds the three child views of a TaskItemView into its fields by id and clears them on unbind.
 * TaskItemView passes its inflated layout as source, before that layout is attached.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaskItemView_ViewBinding implements Unbinder {
  private TaskItemView target;

  @UiThread
  public TaskItemView_ViewBinding(TaskItemView target) {
    this(target, target);
  }

  @UiThread
  public TaskItemView_ViewBinding(TaskItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.custom_task_item_icon_img, "field 'mIconImg'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.custom_task_item_name_text, "field 'mNameText'", TextView.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.custom_task_item_state_text, "field 'mStateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemView target = this.target;
    // Bindings can be cleared only once; a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImg = null;
    target.mNameText = null;
    target.mStateText = null;
  }
}

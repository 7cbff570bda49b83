/*
 * Connects a TaskNewItemView to its image and three text views by looking each one up by id under
 * a source view and storing it in the target's fields. unbind clears those fields again. A binding
 * serves one target and can be unbound once, because unbind drops the target reference and a
 * second call throws.
 */
package com.lorvitix.user.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaskNewItemView_ViewBinding implements Unbinder {
  public TaskNewItemView target;

  @UiThread
  public TaskNewItemView_ViewBinding(TaskNewItemView target) {
    // Uses the item view itself as the root to search, so all four children must sit inside its
    // own layout.
    this(target, target);
  }

  @UiThread
  public TaskNewItemView_ViewBinding(TaskNewItemView target, View source) {
    this.target = target;

    target.taskNewItemImg = Utils.findRequiredViewAsType(source, R.id.task_new_item_img, "field 'taskNewItemImg'", ImageView.class);
    target.taskNewItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.task_new_item_title_txt, "field 'taskNewItemTitleTxt'", TextView.class);
    target.taskNewItemStatusTxt = Utils.findRequiredViewAsType(source, R.id.task_new_item_status_txt, "field 'taskNewItemStatusTxt'", TextView.class);
    target.taskNewItemTipTxt = Utils.findRequiredViewAsType(source, R.id.task_new_item_tip_txt, "field 'taskNewItemTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNewItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskNewItemImg = null;
    target.taskNewItemTitleTxt = null;
    target.taskNewItemStatusTxt = null;
    target.taskNewItemTipTxt = null;
  }
}

/*
 * Binds the newbie head view's TipView to its field and clears it on unbind, which may run only
 * once.
 */
package com.lorvitix.user.task.newbie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TipView;

public class TaskNewbieHeadView_ViewBinding implements Unbinder {
  public TaskNewbieHeadView target;

  @UiThread
  public TaskNewbieHeadView_ViewBinding(TaskNewbieHeadView target) {
    // The one-argument form searches inside the head view itself, because the tip view is one of
    // its own children.
    this(target, target);
  }

  @UiThread
  public TaskNewbieHeadView_ViewBinding(TaskNewbieHeadView target, View source) {
    this.target = target;

    target.taskNewbieHeadTipView = Utils.findRequiredViewAsType(source, R.id.task_newbie_head_tip_view, "field 'taskNewbieHeadTipView'", TipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNewbieHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskNewbieHeadTipView = null;
  }
}

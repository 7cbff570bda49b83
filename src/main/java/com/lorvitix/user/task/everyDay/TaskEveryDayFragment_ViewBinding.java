/*
 * Looks up the daily task fragment's content layout, limit view and head view under the given
 * source view and stores them in the fragment's fields. unbind nulls all three and drops the
 * target, so it can run only once.
 */
package com.lorvitix.user.task.everyDay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.user.task.TaskLimitView;

public class TaskEveryDayFragment_ViewBinding implements Unbinder {
  public TaskEveryDayFragment target;

  /**
   * The source must be the already inflated root of the fragment, since every lookup here is
   * required and fails if its id is absent.
   */
  @UiThread
  public TaskEveryDayFragment_ViewBinding(TaskEveryDayFragment target, View source) {
    this.target = target;

    target.taskEveryDayContentLayout = Utils.findRequiredViewAsType(source, R.id.task_every_day_content_layout, "field 'taskEveryDayContentLayout'", LinearLayout.class);
    target.taskLimitView = Utils.findRequiredViewAsType(source, R.id.task_limit_view, "field 'taskLimitView'", TaskLimitView.class);
    target.taskEveryDayHeadView = Utils.findRequiredViewAsType(source, R.id.task_every_day_head_view, "field 'taskEveryDayHeadView'", TaskEveryDayHeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEveryDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskEveryDayContentLayout = null;
    target.taskLimitView = null;
    target.taskEveryDayHeadView = null;
  }
}

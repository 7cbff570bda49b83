/*
 * Binds six required views of DailyTaskActivity into its fields by id: two span text views, two
 * linear layouts, a limit-task view and a tip text. unbind() nulls them again.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.LimitTaskView;
import com.lorvitix.widget.SpanTextView;

public class DailyTaskActivity_ViewBinding implements Unbinder {
  public DailyTaskActivity target;

  @UiThread
  public DailyTaskActivity_ViewBinding(DailyTaskActivity target) {
    // Delegates with the decor view as the search root, so call it only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyTaskActivity_ViewBinding(DailyTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the given
    // class, so a layout change must keep these ids and types.
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.daily_task_detail_text, "field 'mDetailText'", SpanTextView.class);
    target.mExchangeText = Utils.findRequiredViewAsType(source, R.id.daily_task_exchange_text, "field 'mExchangeText'", SpanTextView.class);
    target.mDailyTaskView = Utils.findRequiredViewAsType(source, R.id.daily_task_daily_task_view, "field 'mDailyTaskView'", LinearLayout.class);
    target.mOtherTaskView = Utils.findRequiredViewAsType(source, R.id.daily_task_other_task_view, "field 'mOtherTaskView'", LinearLayout.class);
    target.limitTaskView = Utils.findRequiredViewAsType(source, R.id.limit_task_view, "field 'limitTaskView'", LimitTaskView.class);
    target.dailyTaskTipTxt = Utils.findRequiredViewAsType(source, R.id.daily_task_tip_txt, "field 'dailyTaskTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTaskActivity target = this.target;
    // Guards against a second unbind(); target is cleared first, so any later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailText = null;
    target.mExchangeText = null;
    target.mDailyTaskView = null;
    target.mOtherTaskView = null;
    target.limitTaskView = null;
    target.dailyTaskTipTxt = null;
  }
}

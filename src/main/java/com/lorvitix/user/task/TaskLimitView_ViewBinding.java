/*
 * Binder for TaskLimitView: it assigns the view's eleven fields from the inflated layout and sets
 * all of them to null again on unbind.
 */
package com.lorvitix.user.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaskLimitView_ViewBinding implements Unbinder {
  public TaskLimitView target;

  @UiThread
  public TaskLimitView_ViewBinding(TaskLimitView target) {
    // The view searches itself, so view_task_limit's children must already be inside it when this
    // runs.
    this(target, target);
  }

  @UiThread
  public TaskLimitView_ViewBinding(TaskLimitView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type, so the layout and the field types must match.
    target.taskLimitStatusTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_status_txt, "field 'taskLimitStatusTxt'", TextView.class);
    target.taskLimitStatusTipTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_status_tip_txt, "field 'taskLimitStatusTipTxt'", TextView.class);
    target.taskLimitOrderTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_order_txt, "field 'taskLimitOrderTxt'", TextView.class);
    target.taskLimitOrderMoneyTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_order_money_txt, "field 'taskLimitOrderMoneyTxt'", TextView.class);
    target.taskLimitOrderLimitTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_order_limit_txt, "field 'taskLimitOrderLimitTxt'", TextView.class);
    target.taskLimitInviteTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_invite_txt, "field 'taskLimitInviteTxt'", TextView.class);
    target.taskLimitInviteCountTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_invite_count_txt, "field 'taskLimitInviteCountTxt'", TextView.class);
    target.taskLimitInviteLimitTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_invite_limit_txt, "field 'taskLimitInviteLimitTxt'", TextView.class);
    target.taskLimitAuthLayout = Utils.findRequiredViewAsType(source, R.id.task_limit_auth_layout, "field 'taskLimitAuthLayout'", LinearLayout.class);
    target.taskLimitAuthTxt = Utils.findRequiredViewAsType(source, R.id.task_limit_auth_txt, "field 'taskLimitAuthTxt'", TextView.class);
    target.taskLimitStatusTopImg = Utils.findRequiredViewAsType(source, R.id.task_limit_status_top_img, "field 'taskLimitStatusTopImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskLimitView target = this.target;
    // Guards against a double unbind; target is cleared before the fields, so a repeat call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so setData, initView or updateBindVisibility would
    // fail until the view is bound again.
    target.taskLimitStatusTxt = null;
    target.taskLimitStatusTipTxt = null;
    target.taskLimitOrderTxt = null;
    target.taskLimitOrderMoneyTxt = null;
    target.taskLimitOrderLimitTxt = null;
    target.taskLimitInviteTxt = null;
    target.taskLimitInviteCountTxt = null;
    target.taskLimitInviteLimitTxt = null;
    target.taskLimitAuthLayout = null;
    target.taskLimitAuthTxt = null;
    target.taskLimitStatusTopImg = null;
  }
}

/*
 * Binder that looks up TaskActivity's tab layout and pager in a source view and clears both fields
 * again on unbind.
 */
package com.lorvitix.user.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  public TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // For an activity, the search root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.navBarTaskTabLayout = Utils.findRequiredViewAsType(source, R.id.navbar_task_tab_layout, "field 'navBarTaskTabLayout'", TabLayout.class);
    target.taskViewPager = Utils.findRequiredViewAsType(source, R.id.task_view_pager, "field 'taskViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarTaskTabLayout = null;
    target.taskViewPager = null;
  }
}

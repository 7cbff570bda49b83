/*
 * Binds TaskIntroduceView's two clickable rows to its onClick and keeps references to them, so
 * unbind can detach the listeners.
 */
package com.lorvitix.user.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaskIntroduceView_ViewBinding implements Unbinder {
  public TaskIntroduceView target;

  public View viewSource;

  public View viewSource2;

  @UiThread
  public TaskIntroduceView_ViewBinding(TaskIntroduceView target) {
    // The custom view is both the target and the search root, since the rows are its own children.
    this(target, target);
  }

  @UiThread
  public TaskIntroduceView_ViewBinding(final TaskIntroduceView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.task_introduce_z_coin_layout, "method 'onClick'");
    viewSource = view;
    // DebouncingOnClickListener drops rapid repeated taps before it calls onClick with the tapped
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_introduce_z_exchange_layout, "method 'onClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; after the first call both listeners are removed, so taps no
    // longer reach the view.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}

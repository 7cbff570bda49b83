/*
 * Ties TaskSmallFragment to its layout: the constructor finds the required WebView by id and
 * assigns mWebView, and unbind clears that field and the target.
 */
package com.lorvitix.user.task.small;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaskSmallFragment_ViewBinding implements Unbinder {
  public TaskSmallFragment target;

  @UiThread
  public TaskSmallFragment_ViewBinding(TaskSmallFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.task_small_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSmallFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

/*
 * Binds the loading view's circle progress and label fields to views found by id, and clears them
 * again on unbind. Calling unbind a second time throws, because the first call drops the target.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendLoadingView_ViewBinding implements Unbinder {
  private ShareRecommendLoadingView target;

  @UiThread
  public ShareRecommendLoadingView_ViewBinding(ShareRecommendLoadingView target) {
    // With one argument, the view searches its own hierarchy.
    this(target, target);
  }

  @UiThread
  public ShareRecommendLoadingView_ViewBinding(ShareRecommendLoadingView target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has another type.
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
    target.circleTxt = Utils.findRequiredViewAsType(source, R.id.circle_txt, "field 'circleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendLoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressView = null;
    target.circleTxt = null;
  }
}

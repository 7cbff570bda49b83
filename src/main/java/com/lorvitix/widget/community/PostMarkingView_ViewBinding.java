/*
 * Fills PostMarkingView's text and container fields from the inflated badge layout and clears them
 * again on unbind. The view's init creates it through ButterKnife.bind.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PostMarkingView_ViewBinding implements Unbinder {
  private PostMarkingView target;

  @UiThread
  public PostMarkingView_ViewBinding(PostMarkingView target) {
    // Searches the target view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public PostMarkingView_ViewBinding(PostMarkingView target, View source) {
    this.target = target;

    target.markingTxt = Utils.findRequiredViewAsType(source, R.id.marking_txt, "field 'markingTxt'", TextView.class);
    // The container must be a RelativeLayout, because setMarking's layout params rely on it.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMarkingView target = this.target;
    // Works once. A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markingTxt = null;
    target.containerLayout = null;
  }
}

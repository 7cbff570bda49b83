/*
 * Binds the single FilterView field of a PostDetailFilterView by id and clears it on unbind,
 * throwing if unbind is called again.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.FilterView;

public class PostDetailFilterView_ViewBinding implements Unbinder {
  private PostDetailFilterView target;

  @UiThread
  public PostDetailFilterView_ViewBinding(PostDetailFilterView target) {
    this(target, target);
  }

  @UiThread
  public PostDetailFilterView_ViewBinding(PostDetailFilterView target, View source) {
    this.target = target;

    // Fails at binding time if the id is missing or the view is not a FilterView.
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.postdetail_filter_view, "field 'mFilterView'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailFilterView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterView = null;
  }
}

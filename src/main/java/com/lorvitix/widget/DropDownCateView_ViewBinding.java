/*
 * Fills three view fields of a DropDownCateView from views found by id under a source view, and
 * clears them again on unbind. Each lookup is required, so a layout missing any of the ids fails
 * at bind time rather than leaving a null field.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class DropDownCateView_ViewBinding implements Unbinder {
  private DropDownCateView target;

  @UiThread
  public DropDownCateView_ViewBinding(DropDownCateView target) {
    // Binding to the target itself means the ids are looked up inside the target's own view tree.
    this(target, target);
  }

  @UiThread
  public DropDownCateView_ViewBinding(DropDownCateView target, View source) {
    this.target = target;

    target.mLeftListView = Utils.findRequiredViewAsType(source, R.id.drop_down_cate_parent_list_view, "field 'mLeftListView'", ListView.class);
    target.mRightListView = Utils.findRequiredViewAsType(source, R.id.drop_down_cate_child_list_view, "field 'mRightListView'", ListView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.drop_down_cate_content_view, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownCateView target = this.target;
    // Unbinding works only once: the target reference is dropped first, so a second call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftListView = null;
    target.mRightListView = null;
    target.mContentView = null;
  }
}

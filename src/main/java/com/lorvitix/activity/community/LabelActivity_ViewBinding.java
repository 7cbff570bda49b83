/*
 * Looks up LabelActivity's selected-label text and label grid from a root view, stores them in the
 * activity's fields, and routes clicks on the OK button to okBtnClick. unbind reverses this: it
 * clears those fields and detaches the click listener so the activity's views are no longer
 * referenced.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  private View okBtnView;

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    target.mSelectedText = Utils.findRequiredViewAsType(source, R.id.label_selected_text, "field 'mSelectedText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.label_grid_view, "field 'mGridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.label_ok_btn, "method 'okBtnClick'");
    okBtnView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap triggers okBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedText = null;
    target.mGridView = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}

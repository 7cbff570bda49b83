/*
 * Binds LevelRankActivity's ShowView and toolbar TextView into its fields and routes clicks on
 * that TextView to onClick through a debouncing listener. unbind clears both fields and the click
 * listener. It may run only once, and a second call throws IllegalStateException.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class LevelRankActivity_ViewBinding implements Unbinder {
  private LevelRankActivity target;

  private View clickView;

  @UiThread
  public LevelRankActivity_ViewBinding(LevelRankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelRankActivity_ViewBinding(final LevelRankActivity target, View source) {
    this.target = target;

    View view;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
    // Throws if the id is missing; the view is kept in clickView so that unbind can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.custom_toolbar_right_text, "field 'mRightText'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mRightText = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}

/*
 * Looks up MedalActivity's scroll view, count text, medal list and hint text from a root view and
 * assigns them to the activity's fields. It routes clicks on the "all medals" view to onClick.
 * unbind clears the four fields and removes the click listener, and a second unbind throws because
 * the target has already been nulled.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;

public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  private View allView;

  @UiThread
  public MedalActivity_ViewBinding(MedalActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalActivity_ViewBinding(final MedalActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.medal_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.medal_count_text, "field 'mCountText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.medal_list_view, "field 'mListView'", NoScrollListView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.medal_hint_text, "field 'mHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medal_all_view, "method 'onClick'");
    allView = view;
    // Rapid repeat taps are debounced, so onClick and the MedalCenterActivity launch it triggers
    // run once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mCountText = null;
    target.mListView = null;
    target.mHintText = null;

    allView.setOnClickListener(null);
    allView = null;
  }
}

/*
 * Binds JYHCoverView's two fields and wires the collect menu's click to onViewClicked. The clicked
 * view is kept in collectMenuView so unbind can remove its listener after nulling the target's
 * fields.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHCoverView_ViewBinding implements Unbinder {
  private JYHCoverView target;

  private View collectMenuView;

  @UiThread
  public JYHCoverView_ViewBinding(JYHCoverView target) {
    this(target, target);
  }

  @UiThread
  public JYHCoverView_ViewBinding(final JYHCoverView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the menu id must exist and be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.jyh_cover_collect_view, "field 'mCollectMenu' and method 'onViewClicked'");
    target.mCollectMenu = Utils.castView(view, R.id.jyh_cover_collect_view, "field 'mCollectMenu'", TextView.class);
    collectMenuView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mView = Utils.findRequiredViewAsType(source, R.id.jyh_cover_root_view, "field 'mView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCoverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectMenu = null;
    target.mView = null;

    // Removing the listener releases the target that the anonymous listener captured.
    collectMenuView.setOnClickListener(null);
    collectMenuView = null;
  }
}

/*
 * Fills the grid and banner fields of JYHHeadView by id from a source view, which defaults to the
 * target itself, and sets both to null on unbind.
 */
package com.lorvitix.widget.jyh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerView;

public class JYHHeadView_ViewBinding implements Unbinder {
  private JYHHeadView target;

  @UiThread
  public JYHHeadView_ViewBinding(JYHHeadView target) {
    this(target, target);
  }

  @UiThread
  public JYHHeadView_ViewBinding(JYHHeadView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source or the view found there has a
    // different type, so both ids must exist with these types.
    target.jyhHeadGridView = Utils.findRequiredViewAsType(source, R.id.jyh_head_grid_view, "field 'jyhHeadGridView'", NoScrollGridView.class);
    target.jyhHeadBannerView = Utils.findRequiredViewAsType(source, R.id.jyh_head_banner_view, "field 'jyhHeadBannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHHeadView target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jyhHeadGridView = null;
    target.jyhHeadBannerView = null;
  }
}

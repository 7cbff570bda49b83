/*
 * Butter Knife binding for JdIndexHeadView: the constructor looks up the banner, grid, background
 * image, inner layout and divider and stores them in the view's fields. unbind nulls all five
 * fields and the target.
 */
package com.lorvitix.goods.jd.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerView;

public class JdIndexHeadView_ViewBinding implements Unbinder {
  public JdIndexHeadView target;

  @UiThread
  public JdIndexHeadView_ViewBinding(JdIndexHeadView view) {
    // The view is its own source, so each lookup searches the header's own children.
    this(view, view);
  }

  @UiThread
  public JdIndexHeadView_ViewBinding(JdIndexHeadView target, View source) {
    this.target = target;

    target.jdIndexBannerView = Utils.findRequiredViewAsType(source, R.id.jd_index_banner_view, "field 'jdIndexBannerView'", BannerView.class);
    target.jdIndexGridView = Utils.findRequiredViewAsType(source, R.id.jd_index_grid_view, "field 'jdIndexGridView'", NoScrollGridView.class);
    target.jdIndexBgImg = Utils.findRequiredViewAsType(source, R.id.jd_index_bg_img, "field 'jdIndexBgImg'", ImageView.class);
    target.jdIndexLayout = Utils.findRequiredViewAsType(source, R.id.jd_index_layout, "field 'jdIndexLayout'", LinearLayout.class);
    // The divider is bound as a plain View, so no type cast is checked for it.
    target.jdIndexDividerView = Utils.findRequiredView(source, R.id.jd_index_divider_view, "field 'jdIndexDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JdIndexHeadView target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdIndexBannerView = null;
    target.jdIndexGridView = null;
    target.jdIndexBgImg = null;
    target.jdIndexLayout = null;
    target.jdIndexDividerView = null;
  }
}

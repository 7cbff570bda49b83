/*
 * Links the header view's five fields to views found by id in the source view, and clears them
 * again on unbind. The one-argument constructor uses the header view itself as the source. A
 * missing id or a view of the wrong type makes the find calls throw while the header is being
 * built.
 */
package com.lorvitix.goods.wph.index;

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

public class WphIndexHeadView_ViewBinding implements Unbinder {
  public WphIndexHeadView target;

  @UiThread
  public WphIndexHeadView_ViewBinding(WphIndexHeadView target) {
    this(target, target);
  }

  @UiThread
  public WphIndexHeadView_ViewBinding(WphIndexHeadView target, View source) {
    this.target = target;

    target.jdIndexBannerView = Utils.findRequiredViewAsType(source, R.id.jd_index_banner_view, "field 'jdIndexBannerView'", BannerView.class);
    target.jdIndexGridView = Utils.findRequiredViewAsType(source, R.id.jd_index_grid_view, "field 'jdIndexGridView'", NoScrollGridView.class);
    target.jdIndexBgImg = Utils.findRequiredViewAsType(source, R.id.jd_index_bg_img, "field 'jdIndexBgImg'", ImageView.class);
    target.jdIndexLayout = Utils.findRequiredViewAsType(source, R.id.jd_index_layout, "field 'jdIndexLayout'", LinearLayout.class);
    target.jdIndexDividerView = Utils.findRequiredView(source, R.id.jd_index_divider_view, "field 'jdIndexDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WphIndexHeadView target = this.target;
    // Unbinding may happen only once. The first call sets target to null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdIndexBannerView = null;
    target.jdIndexGridView = null;
    target.jdIndexBgImg = null;
    target.jdIndexLayout = null;
    target.jdIndexDividerView = null;
  }
}

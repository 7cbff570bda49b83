/*
 * Binds five views of a head view to its fields and clears them again. The constructors look each
 * view up by id in a source view and store it in the target's field, and unbind() nulls those
 * fields. The one-argument constructor uses the target itself as the source. unbind() works once;
 * a second call throws because the target reference is already cleared.
 */
package com.lorvitix.goods.suning.index;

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

public class SuningIndexHeadView_ViewBinding implements Unbinder {
  public SuningIndexHeadView target;

  @UiThread
  public SuningIndexHeadView_ViewBinding(SuningIndexHeadView target) {
    this(target, target);
  }

  @UiThread
  public SuningIndexHeadView_ViewBinding(SuningIndexHeadView target, View source) {
    this.target = target;

    target.suningIndexBannerView = Utils.findRequiredViewAsType(source, R.id.suning_index_banner_view, "field 'suningIndexBannerView'", BannerView.class);
    target.suningIndexGridView = Utils.findRequiredViewAsType(source, R.id.suning_index_grid_view, "field 'suningIndexGridView'", NoScrollGridView.class);
    target.suningIndexBgImg = Utils.findRequiredViewAsType(source, R.id.suning_index_bg_img, "field 'suningIndexBgImg'", ImageView.class);
    target.suningIndexLayout = Utils.findRequiredViewAsType(source, R.id.suning_index_layout, "field 'suningIndexLayout'", LinearLayout.class);
    // The divider is stored as a plain View, so no type check is made on it.
    target.suningIndexDividerView = Utils.findRequiredView(source, R.id.suning_index_divider_view, "field 'suningIndexDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuningIndexHeadView target = this.target;
    // Clearing this.target before the fields are nulled is what makes a repeated unbind() fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suningIndexBannerView = null;
    target.suningIndexGridView = null;
    target.suningIndexBgImg = null;
    target.suningIndexLayout = null;
    target.suningIndexDividerView = null;
  }
}

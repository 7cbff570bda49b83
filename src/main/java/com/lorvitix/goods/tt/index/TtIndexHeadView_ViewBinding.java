/*
 * Finds each of the six header views by id in a source view, stores them in the matching fields of
 * TtIndexHeadView, and sets those fields back to null on unbind.
 */
package com.lorvitix.goods.tt.index;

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

public class TtIndexHeadView_ViewBinding implements Unbinder {
  public TtIndexHeadView target;

  @UiThread
  public TtIndexHeadView_ViewBinding(TtIndexHeadView target) {
    // The header view itself is the root that is searched.
    this(target, target);
  }

  @UiThread
  public TtIndexHeadView_ViewBinding(TtIndexHeadView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type, so the layout must hold all six ids.
    target.jdIndexBannerView = Utils.findRequiredViewAsType(source, R.id.jd_index_banner_view, "field 'jdIndexBannerView'", BannerView.class);
    target.jdIndexGridView = Utils.findRequiredViewAsType(source, R.id.jd_index_grid_view, "field 'jdIndexGridView'", NoScrollGridView.class);
    target.jdIndexBgImg = Utils.findRequiredViewAsType(source, R.id.jd_index_bg_img, "field 'jdIndexBgImg'", ImageView.class);
    target.jdIndexLayout = Utils.findRequiredViewAsType(source, R.id.jd_index_layout, "field 'jdIndexLayout'", LinearLayout.class);
    target.jdIndexDividerView = Utils.findRequiredView(source, R.id.jd_index_divider_view, "field 'jdIndexDividerView'");
    target.jdIndexTitleLayout = Utils.findRequiredView(source, R.id.jd_index_title_layout, "field 'jdIndexTitleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TtIndexHeadView target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdIndexBannerView = null;
    target.jdIndexGridView = null;
    target.jdIndexBgImg = null;
    target.jdIndexLayout = null;
    target.jdIndexDividerView = null;
    target.jdIndexTitleLayout = null;
  }
}

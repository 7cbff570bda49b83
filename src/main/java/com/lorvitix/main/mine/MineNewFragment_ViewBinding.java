/*
 * Connects MineNewFragment's twelve view fields to the inflated layout and clears them again. The
 * constructor looks up each id under source and casts the view to the field's type;
 * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
 * when an id is missing or has the wrong type. unbind nulls the same fields, so fragment code that
 * runs afterwards sees null views.
 */
package com.lorvitix.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.MineScrollView;
import com.lorvitix.widget.banner.BannerView;

public class MineNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  public MineNewFragment fragment;

  @UiThread
  public MineNewFragment_ViewBinding(MineNewFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mineNavBarView = Utils.findRequiredViewAsType(source, R.id.mine_nav_bar_view, "field 'mineNavBarView'", MineNavBarView.class);
    fragment.mineNavBarBcView = Utils.findRequiredView(source, R.id.mine_nav_bar_bc_view, "field 'mineNavBarBcView'");
    fragment.mineBcImg = Utils.findRequiredViewAsType(source, R.id.mine_bc_img, "field 'mineBcImg'", ImageView.class);
    fragment.mineScrollView = Utils.findRequiredViewAsType(source, R.id.mine_scroll_view, "field 'mineScrollView'", MineScrollView.class);
    fragment.mineBannerView = Utils.findRequiredViewAsType(source, R.id.mine_banner_view, "field 'mineBannerView'", BannerView.class);
    fragment.mineShortCuView = Utils.findRequiredViewAsType(source, R.id.mine_short_cut_view, "field 'mineShortCuView'", MineShortCuView.class);
    fragment.mineSpreadView = Utils.findRequiredViewAsType(source, R.id.mine_spread_view, "field 'mineSpreadView'", MineSpreadView.class);
    fragment.mineServiceView = Utils.findRequiredViewAsType(source, R.id.mine_service_view, "field 'mineServiceView'", MineServiceView.class);
    fragment.mineHeadView = Utils.findRequiredViewAsType(source, R.id.mine_head_view, "field 'mineHeadView'", MineHeadView.class);
    fragment.mineTaobaoView = Utils.findRequiredViewAsType(source, R.id.mine_taobao_view, "field 'mineTaobaoView'", MineTaobaoView.class);
    fragment.mineTrackLayout = Utils.findRequiredViewAsType(source, R.id.mine_track_layout, "field 'mineTrackLayout'", RelativeLayout.class);
    fragment.mineMoreTipImg = Utils.findRequiredViewAsType(source, R.id.mine_more_tip_img, "field 'mineMoreTipImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNewFragment target = this.fragment;
    // A second call throws rather than doing nothing; @CallSuper requires any override to call
    // this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as released before any
    // view field is nulled.
    this.fragment = null;

    target.mineNavBarView = null;
    target.mineNavBarBcView = null;
    target.mineBcImg = null;
    target.mineScrollView = null;
    target.mineBannerView = null;
    target.mineShortCuView = null;
    target.mineSpreadView = null;
    target.mineServiceView = null;
    target.mineHeadView = null;
    target.mineTaobaoView = null;
    target.mineTrackLayout = null;
    target.mineMoreTipImg = null;
  }
}

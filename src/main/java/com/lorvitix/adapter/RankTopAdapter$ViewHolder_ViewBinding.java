/*
 * Binds the views of one RankTopAdapter row to the fields of its ViewHolder and clears them again
 * later. The constructor runs on the UI thread, finds each of the eight required views by id in
 * the row view and stores it in the matching holder field. unbind drops every reference and works
 * only once.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;

public class RankTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, so a second unbind call
   * can be detected.
   */
  private RankTopAdapter.ViewHolder target;

  @UiThread
  public RankTopAdapter$ViewHolder_ViewBinding(RankTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. ButterKnife
    // puts the quoted field description in the exception it throws when a view is absent or has
    // another type, so every one of these ids must exist in item_rank_top.
    target.rankTopMenuView = Utils.findRequiredViewAsType(source, R.id.rank_top_menu_view, "field 'rankTopMenuView'", CoverMenuView.class);
    target.rankTopLongClickLayout = Utils.findRequiredViewAsType(source, R.id.rank_top_long_click_layout, "field 'rankTopLongClickLayout'", LongClickLayout.class);
    target.rankTopGoodsView = Utils.findRequiredViewAsType(source, R.id.rank_top_goods_view, "field 'rankTopGoodsView'", GoodsItemView.class);
    target.rankTopTopTxt = Utils.findRequiredViewAsType(source, R.id.rank_top_top_txt, "field 'rankTopTopTxt'", TextView.class);
    target.rankTopTopLayout = Utils.findRequiredViewAsType(source, R.id.rank_top_top_layout, "field 'rankTopTopLayout'", RelativeLayout.class);
    target.rankTopTxt = Utils.findRequiredViewAsType(source, R.id.rank_top_txt, "field 'rankTopTxt'", TextView.class);
    target.rankTopPopTxt = Utils.findRequiredViewAsType(source, R.id.rank_top_pop_txt, "field 'rankTopPopTxt'", TextView.class);
    target.rankTopPopLayout = Utils.findRequiredViewAsType(source, R.id.rank_top_pop_layout, "field 'rankTopPopLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first, so its fields can still be cleared after this.target
    // is set to null.
    RankTopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the holder no longer keeps the row's views alive.
    target.rankTopMenuView = null;
    target.rankTopLongClickLayout = null;
    target.rankTopGoodsView = null;
    target.rankTopTopTxt = null;
    target.rankTopTopLayout = null;
    target.rankTopTxt = null;
    target.rankTopPopTxt = null;
    target.rankTopPopLayout = null;
  }
}

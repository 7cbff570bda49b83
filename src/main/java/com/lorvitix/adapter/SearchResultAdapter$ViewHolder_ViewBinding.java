/*
 * Looks up the nine child views of a search result row by id inside the row view and stores them
 * on the holder's public fields: six for the header area and three for the goods view, share menu
 * and long-press layout. unbind nulls every field and the stored target, so a second call throws.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;

public class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchResultAdapter.ViewHolder target;

  @UiThread
  public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind knows which holder to clear.
    this.target = target;

    // The divider and image layout are fetched as plain View with no type check, since the holder
    // declares them as View; every other lookup also checks the view's class and throws, naming
    // the field, on a mismatch or a missing id.
    target.itemHeadDividerView = Utils.findRequiredView(source, R.id.item_head_divider, "field 'itemHeadDividerView'");
    target.itemHeadLayout = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHeadLayout'", LinearLayout.class);
    target.itemHeadTitleTxt = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitleTxt'", TextView.class);
    target.itemHeadDetailJifenbaoRemarkLayout = Utils.findRequiredViewAsType(source, R.id.item_head_detailjifenbao_remark, "field 'itemHeadDetailJifenbaoRemarkLayout'", LinearLayout.class);
    target.itemHeadDetailJifenbaoRemarkTxt = Utils.findRequiredViewAsType(source, R.id.item_headdetailjifenbao_remark_txt, "field 'itemHeadDetailJifenbaoRemarkTxt'", TextView.class);
    target.itemHeadImgLayout = Utils.findRequiredView(source, R.id.item_head_img_layout, "field 'itemHeadImgLayout'");
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.search_result_item_left_view, "field 'goodsView'", GoodsItemView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.search_result_item_menu_view, "field 'menuView'", CoverMenuView.class);
    target.longClickLayout = Utils.findRequiredViewAsType(source, R.id.longClickLayout, "field 'longClickLayout'", LongClickLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ViewHolder target = this.target;
    // Reading target into a local first lets the binding be marked as cleared before its fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadDividerView = null;
    target.itemHeadLayout = null;
    target.itemHeadTitleTxt = null;
    target.itemHeadDetailJifenbaoRemarkLayout = null;
    target.itemHeadDetailJifenbaoRemarkTxt = null;
    target.itemHeadImgLayout = null;
    target.goodsView = null;
    target.menuView = null;
    target.longClickLayout = null;
  }
}

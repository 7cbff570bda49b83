/*
 * Connects SearchItemHeadView's annotated fields to the views inside a source view and later
 * clears them. The constructor looks up every id in source and assigns the result to the matching
 * field on the target. unbind nulls those fields so the target no longer holds its child views.
 * Each binding can be unbound only once.
 */
package com.lorvitix.goods.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchItemHeadView_ViewBinding implements Unbinder {
  public SearchItemHeadView target;

  @UiThread
  public SearchItemHeadView_ViewBinding(SearchItemHeadView target) {
    // Uses the target itself as the source, so the ids are searched for among its own descendants.
    this(target, target);
  }

  @UiThread
  public SearchItemHeadView_ViewBinding(SearchItemHeadView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated view type; the quoted field
    // name is used in the error when it does not.
    target.searchItemHeadTitleTxt = Utils.findRequiredViewAsType(source, R.id.search_item_head_title_txt, "field 'searchItemHeadTitleTxt'", TextView.class);
    target.searchItemHeadTitleTipTxt = Utils.findRequiredViewAsType(source, R.id.search_item_head_title_tip_txt, "field 'searchItemHeadTitleTipTxt'", TextView.class);
    target.searchItemHeadTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_item_head_title_layout, "field 'searchItemHeadTitleLayout'", LinearLayout.class);
    target.searchItemHeadDetailTxt = Utils.findRequiredViewAsType(source, R.id.search_item_head_detail_txt, "field 'searchItemHeadDetailTxt'", TextView.class);
    target.searchItemHeadDetailLayout = Utils.findRequiredViewAsType(source, R.id.search_item_head_detail_layout, "field 'searchItemHeadDetailLayout'", LinearLayout.class);
    target.searchItemHeadTitleImg = Utils.findRequiredViewAsType(source, R.id.search_item_head_title_img, "field 'searchItemHeadTitleImg'", ImageView.class);
    target.searchItemHeadTitleTipImg = Utils.findRequiredViewAsType(source, R.id.search_item_head_title_tip_img, "field 'searchItemHeadTitleTipImg'", ImageView.class);
    target.searchItemHeadDetailImg = Utils.findRequiredViewAsType(source, R.id.search_item_head_detail_img, "field 'searchItemHeadDetailImg'", ImageView.class);
    target.searchItemHeadDetailArrowImg = Utils.findRequiredViewAsType(source, R.id.search_item_head_detail_arrow_img, "field 'searchItemHeadDetailArrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemHeadView target = this.target;
    // A second unbind on the same binding throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its child views, so any later setSearch
    // call would reach null fields.
    target.searchItemHeadTitleTxt = null;
    target.searchItemHeadTitleTipTxt = null;
    target.searchItemHeadTitleLayout = null;
    target.searchItemHeadDetailTxt = null;
    target.searchItemHeadDetailLayout = null;
    target.searchItemHeadTitleImg = null;
    target.searchItemHeadTitleTipImg = null;
    target.searchItemHeadDetailImg = null;
    target.searchItemHeadDetailArrowImg = null;
  }
}

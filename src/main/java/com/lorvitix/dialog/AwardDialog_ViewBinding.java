/*
 * Connects AwardDialog's view fields to the views of an inflated layout and later clears them. The
 * constructor looks up each id in source and assigns the result to the matching field on target.
 * unbind nulls every one of those fields so the dialog no longer holds the views. It works once:
 * it clears target first, and a second call throws.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.PriceView;
import com.lorvitix.widget.RebateValueView;
import com.lorvitix.widget.ShareView;

public class AwardDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind spots a repeated call.
   */
  public AwardDialog target;

  @UiThread
  public AwardDialog_ViewBinding(AwardDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted field name goes into that message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
    target.awardTipLayout = Utils.findRequiredViewAsType(source, R.id.award_tip_layout, "field 'awardTipLayout'", LinearLayout.class);
    target.awardTipTxt = Utils.findRequiredViewAsType(source, R.id.award_tip, "field 'awardTipTxt'", TextView.class);
    // This field is a plain View, so the lookup checks only that the view exists, not its type.
    target.awardTipIcon = Utils.findRequiredView(source, R.id.award_tip_icon, "field 'awardTipIcon'");
    target.jifenbaoCountTxt = Utils.findRequiredViewAsType(source, R.id.jifenbao_count, "field 'jifenbaoCountTxt'", TextView.class);
    target.awardCloseLayout = Utils.findRequiredViewAsType(source, R.id.award_close_layout, "field 'awardCloseLayout'", RelativeLayout.class);
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailBtn'", Button.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareBtn'", Button.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipTxt'", TextView.class);
    target.commodityImg = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'commodityImg'", ImageView.class);
    target.commodityTitleTxt = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'commodityTitleTxt'", TextView.class);
    target.commodityBuyImg = Utils.findRequiredViewAsType(source, R.id.commodity_buyimg, "field 'commodityBuyImg'", ImageView.class);
    target.commodityRebateValueView = Utils.findRequiredViewAsType(source, R.id.commodity_rebate_value_view, "field 'commodityRebateValueView'", RebateValueView.class);
    target.commodityShareView = Utils.findRequiredViewAsType(source, R.id.commodity_share_view, "field 'commodityShareView'", ShareView.class);
    target.commodityPriceView = Utils.findRequiredViewAsType(source, R.id.commodity_price_view, "field 'commodityPriceView'", PriceView.class);
    target.awardCommodityLayout = Utils.findRequiredViewAsType(source, R.id.award_commodity_layout, "field 'awardCommodityLayout'", LinearLayout.class);
    target.awardTopLayout = Utils.findRequiredViewAsType(source, R.id.award_top_layout, "field 'awardTopLayout'", RelativeLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.award_close_img, "field 'closeImg'", ImageView.class);
    target.topInnerImg = Utils.findRequiredViewAsType(source, R.id.award_top_inner_img, "field 'topInnerImg'", ImageView.class);
    target.topBgImg = Utils.findRequiredViewAsType(source, R.id.award_top_bg_img, "field 'topBgImg'", ImageView.class);
    target.tipMoneyTxt = Utils.findRequiredViewAsType(source, R.id.tip_money_txt, "field 'tipMoneyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is set to null.
    AwardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.titleTxt = null;
    target.awardTipLayout = null;
    target.awardTipTxt = null;
    target.awardTipIcon = null;
    target.jifenbaoCountTxt = null;
    target.awardCloseLayout = null;
    target.detailBtn = null;
    target.shareBtn = null;
    target.tipTxt = null;
    target.commodityImg = null;
    target.commodityTitleTxt = null;
    target.commodityBuyImg = null;
    target.commodityRebateValueView = null;
    target.commodityShareView = null;
    target.commodityPriceView = null;
    target.awardCommodityLayout = null;
    target.awardTopLayout = null;
    target.closeImg = null;
    target.topInnerImg = null;
    target.topBgImg = null;
    target.tipMoneyTxt = null;
  }
}

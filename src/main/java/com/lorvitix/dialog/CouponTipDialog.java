/*
 * Shows a coupon price summary for a CommodityInfo in a plain Dialog. The constructor inflates the
 * layout, binds its views, and builds a dialog that closes on an outside touch. showCommodityInfo
 * fills the price texts and badge, then shows the dialog; showTip does the same for the value
 * stored by setCommodityInfo.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NumberFormatUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

public class CouponTipDialog {
  public final String tag = getClass().getSimpleName();
  @BindView(R.id.price_txt)
  public TextView priceTxt;
  @BindView(R.id.promotion_price_txt)
  public TextView promotionPriceTxt;
  @BindView(R.id.coupon_price_txt)
  public TextView couponPriceTxt;
  @BindView(R.id.type_img)
  public ImageView typeImg;
  public Dialog dialog;

  public CouponTipDialog(Context context) {
    initDialog(context);
  }

  public final void initDialog(Context context) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.dialog_coupontip, null);
    // Binding runs before the dialog exists, so the fields are ready by the time showCommodityInfo
    // uses them.
    ButterKnife.bind(this, view);
    dialog = new Dialog(context, R.style.cash_dialog);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setContentView(view);
  }

  public void showCommodityInfo(CommodityInfo commodityInfo) {
    if (null == commodityInfo) return;

    LogUtils.info(tag, "mCommodityInfo:" + JsonUtil.toJson(commodityInfo));

    // The total is the promotion price plus the coupon money, each parsed from its string form;
    // for example "10.5" and "5" give 15.5. If the first parse fails the total stays 0.
    float totalPrice = 0f;
    try {
      totalPrice = Float.valueOf(commodityInfo.getPromotion_price() + "");
      totalPrice += Float.valueOf(commodityInfo.getApp_coupon_money() + "");
    } catch (Exception e) {
      // 解析失败时保留已累加的价格
    }

    // The site's suffix chooses one of two badge images; any other site leaves the layout's
    // default image.
    String site = commodityInfo.getSite();
    if (site.endsWith("淘宝")) {
      typeImg.setImageResource(R.drawable.coupon_taobao);
    } else if (site.endsWith("天猫")) {
      typeImg.setImageResource(R.drawable.coupon_tianmao);
    }
    priceTxt.setText("￥" + NumberFormatUtil.trimTrailingZeros(totalPrice + ""));
    // These two texts show the raw values, not the parsed floats.
    promotionPriceTxt.setText("￥" + commodityInfo.getPromotion_price());
    couponPriceTxt.setText("￥" + commodityInfo.getApp_coupon_money());

    dialog.show();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  /**
   * Stays null until setCommodityInfo is called, in which case showTip does nothing.
   */
  public CommodityInfo commodityInfo;

  public void setCommodityInfo(CommodityInfo commodityInfo) {
    this.commodityInfo = commodityInfo;
  }

  public void showTip() {
    showCommodityInfo(commodityInfo);
  }
}

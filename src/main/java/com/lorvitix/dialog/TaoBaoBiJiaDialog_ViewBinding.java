/*
 * Connects TaoBaoBiJiaDialog's twelve view fields to views in an inflated layout and releases them
 * again. The constructor looks up each field by id inside the source view. unbind nulls the same
 * fields and may run only once.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaoBaoBiJiaDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are bound. Null means unbind has already run.
   */
  public TaoBaoBiJiaDialog target;

  @UiThread
  public TaoBaoBiJiaDialog_ViewBinding(TaoBaoBiJiaDialog target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the source view. The quoted field name
    // labels that error.
    target.closeIcon = Utils.findRequiredView(source, R.id.taobao_bi_jia_pic_close, "field 'closeIcon'");
    // The AsType variant also casts the found view to the given class.
    target.picImg = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_pic_img, "field 'picImg'", ImageView.class);
    target.curPriceTipTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_current_tip_txt, "field 'curPriceTipTxt'", TextView.class);
    target.curPriceLayout = Utils.findRequiredView(source, R.id.taobao_bi_jia_current_price_layout, "field 'curPriceLayout'");
    target.curPriceTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_current_price_txt, "field 'curPriceTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_time_txt, "field 'timeTxt'", TextView.class);
    target.timeTipTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_time_tip_txt, "field 'timeTipTxt'", TextView.class);
    target.timePriceTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_price_txt, "field 'timePriceTxt'", TextView.class);
    target.shareLayout = Utils.findRequiredView(source, R.id.taobao_bi_jia_share_layout, "field 'shareLayout'");
    target.sharePrice = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_share_value, "field 'sharePrice'", TextView.class);
    target.buyLayout = Utils.findRequiredView(source, R.id.taobao_bi_jia_buy_layout, "field 'buyLayout'");
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_buy_value, "field 'buyPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoBiJiaDialog target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the layout's views.
    target.closeIcon = null;
    target.picImg = null;
    target.curPriceTipTxt = null;
    target.curPriceLayout = null;
    target.curPriceTxt = null;
    target.timeTxt = null;
    target.timeTipTxt = null;
    target.timePriceTxt = null;
    target.shareLayout = null;
    target.sharePrice = null;
    target.buyLayout = null;
    target.buyPrice = null;
  }
}

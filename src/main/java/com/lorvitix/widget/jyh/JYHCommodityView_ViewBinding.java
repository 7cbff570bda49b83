/*
 * Connects JYHCommodityView's nine public view fields to their ids and releases them. The
 * two-argument constructor searches under source, which ButterKnife.bind receives as the inflated
 * root before that root is added. unbind nulls every field once. Several fields are custom view
 * classes, so each cast depends on the layout declaring that exact class.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.RebateValueView;
import com.lorvitix.widget.ShareView;

public class JYHCommodityView_ViewBinding implements Unbinder {
  private JYHCommodityView target;

  @UiThread
  public JYHCommodityView_ViewBinding(JYHCommodityView target) {
    // Falls back to the target itself as the search root.
    this(target, target);
  }

  @UiThread
  public JYHCommodityView_ViewBinding(JYHCommodityView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the class differs. A layout edit that
    // removes or retypes one of these views therefore breaks construction.
    target.picImg = Utils.findRequiredViewAsType(source, R.id.pic_img, "field 'picImg'", ImageView.class);
    target.markTxt = Utils.findRequiredViewAsType(source, R.id.mark_txt, "field 'markTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.jyhCommodityPriceView = Utils.findRequiredViewAsType(source, R.id.jyhCommodityPriceView, "field 'jyhCommodityPriceView'", JYHCommodityPriceView.class);
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
    target.jyhCouponView = Utils.findRequiredViewAsType(source, R.id.jyhCouponView, "field 'jyhCouponView'", JYHCouponView.class);
    target.pxgjTxt = Utils.findRequiredViewAsType(source, R.id.pxgj_txt, "field 'pxgjTxt'", TextView.class);
    target.jyhRebateValueView = Utils.findRequiredViewAsType(source, R.id.jyh_rebate_value_view, "field 'jyhRebateValueView'", RebateValueView.class);
    target.jyhShareView = Utils.findRequiredViewAsType(source, R.id.jyh_share_view, "field 'jyhShareView'", ShareView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCommodityView target = this.target;
    // Throws on a second call because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picImg = null;
    target.markTxt = null;
    target.titleTxt = null;
    target.jyhCommodityPriceView = null;
    target.tagImg = null;
    target.jyhCouponView = null;
    target.pxgjTxt = null;
    target.jyhRebateValueView = null;
    target.jyhShareView = null;
  }
}

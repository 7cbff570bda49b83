/*
 * Binds the ten public view fields of JYHCommodity2View by id from a source view and sets all ten
 * back to null on unbind. The lookups run in the constructor, so the layout must be inflated
 * before this object is built, and every id is required.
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
import com.lorvitix.widget.readingarticles.ReadingArticlesStatusView;

public class JYHCommodity2View_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private JYHCommodity2View target;

  @UiThread
  public JYHCommodity2View_ViewBinding(JYHCommodity2View target) {
    // Searches the target view itself for the ids.
    this(target, target);
  }

  @UiThread
  public JYHCommodity2View_ViewBinding(JYHCommodity2View target, View source) {
    this.target = target;

    // Each call throws if the id is not found or the view is not of the named type, so the fields
    // after a failing one stay unassigned; the quoted text names the field in that error.
    target.picImg = Utils.findRequiredViewAsType(source, R.id.pic_img, "field 'picImg'", ImageView.class);
    target.markTxt = Utils.findRequiredViewAsType(source, R.id.mark_txt, "field 'markTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.jyhCommodityPriceView = Utils.findRequiredViewAsType(source, R.id.jyhCommodityPriceView, "field 'jyhCommodityPriceView'", JYHCommodityPriceView.class);
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
    target.jyhCouponView = Utils.findRequiredViewAsType(source, R.id.jyhCouponView, "field 'jyhCouponView'", JYHCouponView.class);
    target.pxgjTxt = Utils.findRequiredViewAsType(source, R.id.pxgj_txt, "field 'pxgjTxt'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusView'", ReadingArticlesStatusView.class);
    target.jyhRebateValueView = Utils.findRequiredViewAsType(source, R.id.jyh_rebate_value_view, "field 'jyhRebateValueView'", RebateValueView.class);
    target.jyhShareView = Utils.findRequiredViewAsType(source, R.id.jyh_share_view, "field 'jyhShareView'", ShareView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCommodity2View target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target no longer holds its child views, and any later use of them, e.g. in
    // setData, throws NullPointerException.
    target.picImg = null;
    target.markTxt = null;
    target.titleTxt = null;
    target.jyhCommodityPriceView = null;
    target.tagImg = null;
    target.jyhCouponView = null;
    target.pxgjTxt = null;
    target.statusView = null;
    target.jyhRebateValueView = null;
    target.jyhShareView = null;
  }
}

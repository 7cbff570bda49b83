/*
 * Binds the eight child views of a PostDetailCommodityView to its public fields by id, checks each
 * against the expected class, and clears them on unbind. The one-argument form searches the
 * target's own tree, which holds the layout once init adds it. Field names differ from ids, for
 * example img comes from commodity_img and specificJfbView from sjv, so renaming an id in the
 * layout has to be matched here.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SpecificJfbView;

public class PostDetailCommodityView_ViewBinding implements Unbinder {
  private PostDetailCommodityView target;

  @UiThread
  public PostDetailCommodityView_ViewBinding(PostDetailCommodityView target) {
    this(target, target);
  }

  @UiThread
  public PostDetailCommodityView_ViewBinding(PostDetailCommodityView target, View source) {
    this.target = target;

    // A missing id or class mismatch throws here, naming the field in the message.
    target.img = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'titleTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'priceTxt'", TextView.class);
    target.oldPriceTxt = Utils.findRequiredViewAsType(source, R.id.commodity_oldprice, "field 'oldPriceTxt'", TextView.class);
    target.specificJfbView = Utils.findRequiredViewAsType(source, R.id.sjv, "field 'specificJfbView'", SpecificJfbView.class);
    target.containerInnerLayout = Utils.findRequiredViewAsType(source, R.id.containerinner_layout, "field 'containerInnerLayout'", LinearLayout.class);
    target.boughtTipTxt = Utils.findRequiredViewAsType(source, R.id.commodity_boughttip_txt, "field 'boughtTipTxt'", TextView.class);
    // containerLayout receives the click handler and product tag in PostDetailCommodityView.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailCommodityView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.titleTxt = null;
    target.priceTxt = null;
    target.oldPriceTxt = null;
    target.specificJfbView = null;
    target.containerInnerLayout = null;
    target.boughtTipTxt = null;
    target.containerLayout = null;
  }
}

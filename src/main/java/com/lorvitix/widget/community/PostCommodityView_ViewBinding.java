/*
 * Fills the nine @BindView fields of a PostCommodityView by id from a source view and clears them
 * again on unbind. There are no click bindings, so unbind only nulls fields. PostCommodityView
 * passes its inflated child layout as the source, so ids are looked up in that subtree.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SpecificJfbView;

public class PostCommodityView_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fields; becomes null once unbind has run.
   */
  private PostCommodityView target;

  @UiThread
  public PostCommodityView_ViewBinding(PostCommodityView target) {
    // Searching the target itself finds the ids only after the inflated layout has been added to
    // it.
    this(target, target);
  }

  @UiThread
  public PostCommodityView_ViewBinding(PostCommodityView target, View source) {
    this.target = target;

    // Each lookup fails at binding time if the id is absent or the view has another class, instead
    // of leaving a null field that fails later.
    target.img = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'titleTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'priceTxt'", TextView.class);
    target.specificJfbView = Utils.findRequiredViewAsType(source, R.id.sjv, "field 'specificJfbView'", SpecificJfbView.class);
    target.orderDetailLayout = Utils.findRequiredViewAsType(source, R.id.orderdetail_layout, "field 'orderDetailLayout'", LinearLayout.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.commodity_close_layout, "field 'closeLayout'", RelativeLayout.class);
    target.selectCancelLayout = Utils.findRequiredViewAsType(source, R.id.selectcancel_layout, "field 'selectCancelLayout'", RelativeLayout.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommodityView target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the bound views be released even if the target lives on.
    target.img = null;
    target.titleTxt = null;
    target.priceTxt = null;
    target.specificJfbView = null;
    target.orderDetailLayout = null;
    target.closeLayout = null;
    target.selectCancelLayout = null;
    target.dividerView = null;
    target.containerLayout = null;
  }
}

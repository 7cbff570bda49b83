/*
 * Looks up each view of a CommodityView by its resource id and stores it in the matching
 * package-visible field, then clears those fields again on unbind. The two-argument constructor
 * does every lookup, and the one-argument form searches inside the CommodityView itself. unbind
 * may run at most once per instance, because it needs the stored target to be non-null and then
 * drops it.
 */
package com.lorvitix.widget;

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

public class CommodityView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards and serves as the marker that
   * the bindings were cleared.
   */
  private CommodityView target;

  @UiThread
  public CommodityView_ViewBinding(CommodityView target) {
    // The target doubles as the search root, so every id below must exist within its own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public CommodityView_ViewBinding(CommodityView target, View source) {
    this.target = target;

    // A lookup throws if the id is absent from source, and the quoted field name only feeds that
    // error message; the first missing view aborts the constructor and leaves the remaining fields
    // unset.
    target.leftView = Utils.findRequiredView(source, R.id.search_result_listview_item_left_view, "field 'leftView'");
    // The typed lookup also casts to the given class and fails if the found view cannot be cast.
    // Changing a view's type in the layout therefore means changing the class argument here and
    // the field type in CommodityView together.
    target.nameLeftText = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_name, "field 'nameLeftText'", TextView.class);
    target.oldPriceLeftText = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_price_old_text, "field 'oldPriceLeftText'", TextView.class);
    target.priceLeftText = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_price_now_text, "field 'priceLeftText'", TextView.class);
    target.buyLeftText = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_from_name, "field 'buyLeftText'", TextView.class);
    target.buyLeftImg = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_from_logo, "field 'buyLeftImg'", ImageView.class);
    target.imgViewLeft = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_pic, "field 'imgViewLeft'", ImageView.class);
    target.newLeftImg = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_new_tag, "field 'newLeftImg'", ImageView.class);
    target.leftIsPostText = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_ispost, "field 'leftIsPostText'", TextView.class);
    target.botttomLayout = Utils.findRequiredViewAsType(source, R.id.search_result_listview_botttom_view, "field 'botttomLayout'", LinearLayout.class);
    target.detailBottomLayout = Utils.findRequiredViewAsType(source, R.id.search_result_listview_detailbotttom_view, "field 'detailBottomLayout'", LinearLayout.class);
    target.buyImg2 = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_from_logo2, "field 'buyImg2'", ImageView.class);
    target.shopName2Txt = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_shopname2, "field 'shopName2Txt'", TextView.class);
    target.tokenChangePriceTxt = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_taken_change_price_text, "field 'tokenChangePriceTxt'", TextView.class);
    target.tokenChangePriceLayout = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_taken_change_price_layout, "field 'tokenChangePriceLayout'", RelativeLayout.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_count_text, "field 'countTxt'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_coupon, "field 'couponLayout'", RelativeLayout.class);
    target.couponYuanTxt = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_coupon_txt, "field 'couponYuanTxt'", TextView.class);
    target.couponTxtLayout = Utils.findRequiredViewAsType(source, R.id.search_result_listview_item_coupon_text_layout, "field 'couponTxtLayout'", LinearLayout.class);
    // These two lookups use custom view classes from this package, so the layout must declare
    // views castable to them at these ids.
    target.noSpecificJfbView = Utils.findRequiredViewAsType(source, R.id.noSpecificJfbView, "field 'noSpecificJfbView'", NoSpecificJfbView.class);
    target.specificJfbView = Utils.findRequiredViewAsType(source, R.id.specificJfbView, "field 'specificJfbView'", SpecificJfbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityView target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the view once unbind returns.
    this.target = null;

    // Nulling each bound field lets the view hierarchy be released while CommodityView itself may
    // still be referenced; code in CommodityView that touches these fields after unbind will see
    // null.
    target.leftView = null;
    target.nameLeftText = null;
    target.oldPriceLeftText = null;
    target.priceLeftText = null;
    target.buyLeftText = null;
    target.buyLeftImg = null;
    target.imgViewLeft = null;
    target.newLeftImg = null;
    target.leftIsPostText = null;
    target.botttomLayout = null;
    target.detailBottomLayout = null;
    target.buyImg2 = null;
    target.shopName2Txt = null;
    target.tokenChangePriceTxt = null;
    target.tokenChangePriceLayout = null;
    target.countTxt = null;
    target.couponLayout = null;
    target.couponYuanTxt = null;
    target.couponTxtLayout = null;
    target.noSpecificJfbView = null;
    target.specificJfbView = null;
  }
}

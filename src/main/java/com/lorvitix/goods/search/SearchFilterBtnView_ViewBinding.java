/*
 * Fills SearchFilterBtnView's image, label and background layout fields from views found by id,
 * and nulls them on unbind. With the one-argument constructor the button is its own source, so its
 * layout must be inflated first.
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

public class SearchFilterBtnView_ViewBinding implements Unbinder {
  public SearchFilterBtnView target;

  @UiThread
  public SearchFilterBtnView_ViewBinding(SearchFilterBtnView target) {
    this(target, target);
  }

  @UiThread
  public SearchFilterBtnView_ViewBinding(SearchFilterBtnView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so all three ids must
    // exist in the button's layout.
    target.searchFilterBtnImg = Utils.findRequiredViewAsType(source, R.id.search_filter_btn_img, "field 'searchFilterBtnImg'", ImageView.class);
    target.searchFilterBtnTxt = Utils.findRequiredViewAsType(source, R.id.search_filter_btn_txt, "field 'searchFilterBtnTxt'", TextView.class);
    target.searchFilterBtnLayout = Utils.findRequiredViewAsType(source, R.id.search_filter_btn_layout, "field 'searchFilterBtnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterBtnView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFilterBtnImg = null;
    target.searchFilterBtnTxt = null;
    target.searchFilterBtnLayout = null;
  }
}

/*
 * Looks up the commodity view, entry text and image of ShareRecommendPreImgView by id, stores them
 * in its fields, and nulls them again on unbind. Each lookup fails if the id is missing or the
 * view has another type. A second unbind throws, because the first call clears the target.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendPreImgView_ViewBinding implements Unbinder {
  private ShareRecommendPreImgView target;

  @UiThread
  public ShareRecommendPreImgView_ViewBinding(ShareRecommendPreImgView target) {
    // Uses the target as both the owner of the fields and the root of the search.
    this(target, target);
  }

  @UiThread
  public ShareRecommendPreImgView_ViewBinding(ShareRecommendPreImgView target, View source) {
    this.target = target;

    target.shareCommodityView = Utils.findRequiredViewAsType(source, R.id.share_commodity_view, "field 'shareCommodityView'", ShareCommodityView.class);
    target.shareCommodityEntryTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_entry_txt, "field 'shareCommodityEntryTxt'", TextView.class);
    target.shareCommodityImg = Utils.findRequiredViewAsType(source, R.id.share_commodity_img, "field 'shareCommodityImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendPreImgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.shareCommodityView = null;
    target.shareCommodityEntryTxt = null;
    target.shareCommodityImg = null;
  }
}

/*
 * Butter Knife binding for ShareRecommendImgAdapter.ViewHolder: the constructor fills the holder's
 * price text, container and image from the item view, throwing if any id is missing, and unbind
 * nulls them, throwing on a second call.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareRecommendImgAdapter.ViewHolder holder;

  @UiThread
  public ShareRecommendImgAdapter$ViewHolder_ViewBinding(ShareRecommendImgAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    holder.shareRecommendPriceTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_price_txt, "field 'shareRecommendPriceTxt'", TextView.class);
    holder.shareRecommendLayout = Utils.findRequiredViewAsType(source, R.id.share_recommend_layout, "field 'shareRecommendLayout'", RelativeLayout.class);
    holder.shareRecommendImg = Utils.findRequiredViewAsType(source, R.id.share_recommend_img, "field 'shareRecommendImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendImgAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the field first is what makes a repeat unbind hit the throw above.
    this.holder = null;

    // After this the holder's three view fields are null, so touching them raises
    // NullPointerException.
    holder.shareRecommendPriceTxt = null;
    holder.shareRecommendLayout = null;
    holder.shareRecommendImg = null;
  }
}

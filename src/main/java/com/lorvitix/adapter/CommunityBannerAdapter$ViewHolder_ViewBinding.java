/*
 * Binds the banner image of a CommunityBannerAdapter page holder from the inflated page, and nulls
 * it on unbind. The lookup throws with the quoted field description if the id is missing or the
 * view is not an ImageView. unbind works once and throws IllegalStateException after that.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityBannerAdapter.ViewHolder target;

  @UiThread
  public CommunityBannerAdapter$ViewHolder_ViewBinding(CommunityBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_item_img, "field 'bannerImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityBannerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
  }
}

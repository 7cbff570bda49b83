/*
 * Binds the poster preview's image view into its field. Clicks on both the image and the save
 * layout go to onViewClicked, which receives the tapped view so the handler can switch on its id.
 * unbind clears the field and both listeners, and it may be called only once.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareCommodityPosterPreActivity_ViewBinding implements Unbinder {
  public ShareCommodityPosterPreActivity target;
  public View posterPreImgView;
  public View saveLayoutView;

  @UiThread
  public ShareCommodityPosterPreActivity_ViewBinding(ShareCommodityPosterPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommodityPosterPreActivity_ViewBinding(final ShareCommodityPosterPreActivity target,
      View source) {
    this.target = target;

    View view;
    // The image is both the bound field and a click source. The raw view is kept in
    // posterPreImgView and also cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.share_commodity_poster_pre_img, "field 'shareCommodityPosterPreImg' and method 'onViewClicked'");
    target.shareCommodityPosterPreImg = Utils.castView(view, R.id.share_commodity_poster_pre_img, "field 'shareCommodityPosterPreImg'", ImageView.class);
    posterPreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save layout has no field on the activity. It is held only here so that unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.share_commodity_poster_pre_save_layout, "method 'onViewClicked'");
    saveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityPosterPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCommodityPosterPreImg = null;

    posterPreImgView.setOnClickListener(null);
    posterPreImgView = null;
    saveLayoutView.setOnClickListener(null);
    saveLayoutView = null;
  }
}

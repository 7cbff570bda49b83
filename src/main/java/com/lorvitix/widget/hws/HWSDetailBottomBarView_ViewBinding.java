/*
 * Connects HWSDetailBottomBarView's eight annotated fields to the views in the inflated bottom bar
 * layout and clears them on unbind. The bar passes its inflated layout as the source view before
 * that layout is added to itself.
 */
package com.lorvitix.widget.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HWSDetailBottomBarView_ViewBinding implements Unbinder {
  private HWSDetailBottomBarView target;

  @UiThread
  public HWSDetailBottomBarView_ViewBinding(HWSDetailBottomBarView target) {
    // With no separate source view, the bar itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public HWSDetailBottomBarView_ViewBinding(HWSDetailBottomBarView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field name is used in the message.
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.hws_favorite_layout, "field 'favoriteLayout'", LinearLayout.class);
    target.favoriteTxt = Utils.findRequiredViewAsType(source, R.id.hws_favorite_txt, "field 'favoriteTxt'", TextView.class);
    target.favoriteImg = Utils.findRequiredViewAsType(source, R.id.hws_favorite_img, "field 'favoriteImg'", ImageView.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.hws_like_img, "field 'likeImg'", ImageView.class);
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.hws_like_txt, "field 'likeTxt'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.hws_like_layout, "field 'likeLayout'", LinearLayout.class);
    target.buyTxt = Utils.findRequiredViewAsType(source, R.id.buy_txt, "field 'buyTxt'", TextView.class);
    // The field is a plain View, so this lookup checks only that the view exists, not its type.
    target.commendLayout = Utils.findRequiredView(source, R.id.commend_layout, "field 'commendLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSDetailBottomBarView target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteLayout = null;
    target.favoriteTxt = null;
    target.favoriteImg = null;
    target.likeImg = null;
    target.likeTxt = null;
    target.likeLayout = null;
    target.buyTxt = null;
    target.commendLayout = null;
  }
}

/*
 * Connects PosterImgView's four public view fields to the views with matching ids under a source
 * view, and clears them again on unbind. The one-argument constructor searches the target itself;
 * the two-argument form searches any given root. Every lookup is required, so a layout missing one
 * of the ids fails when binding rather than leaving a null field behind.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PosterImgView_ViewBinding implements Unbinder {
  private PosterImgView target;

  @UiThread
  public PosterImgView_ViewBinding(PosterImgView target) {
    this(target, target);
  }

  @UiThread
  public PosterImgView_ViewBinding(PosterImgView target, View source) {
    this.target = target;

    target.itemPosterImg = Utils.findRequiredViewAsType(source, R.id.item_poster_img, "field 'itemPosterImg'", ImageView.class);
    target.itemPosterCodeTxt = Utils.findRequiredViewAsType(source, R.id.item_poster_code_txt, "field 'itemPosterCodeTxt'", TextView.class);
    target.itemPosterLayout = Utils.findRequiredViewAsType(source, R.id.item_poster_layout, "field 'itemPosterLayout'", RelativeLayout.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.item_poster_qr_code_img, "field 'qrCodeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterImgView target = this.target;
    // target is nulled by the first unbind, so a second call throws; each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPosterImg = null;
    target.itemPosterCodeTxt = null;
    target.itemPosterLayout = null;
    target.qrCodeImg = null;
  }
}

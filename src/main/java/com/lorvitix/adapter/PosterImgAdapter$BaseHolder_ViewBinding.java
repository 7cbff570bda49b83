/*
 * Looks up the poster image view, the select icon and the select layout inside an item view and
 * stores them in the given BaseHolder's fields, then clears them again on unbind. Each lookup
 * throws if the id is missing or the view has a different type.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.PosterImgView;

public class PosterImgAdapter$BaseHolder_ViewBinding implements Unbinder {
  public PosterImgAdapter.BaseHolder target;

  @UiThread
  public PosterImgAdapter$BaseHolder_ViewBinding(PosterImgAdapter.BaseHolder target, View source) {
    this.target = target;

    target.posterImgView = Utils.findRequiredViewAsType(source, R.id.poster_img_view, "field 'posterImgView'", PosterImgView.class);
    target.itemPosterSelectImg = Utils.findRequiredViewAsType(source, R.id.item_poster_select_img, "field 'itemPosterSelectImg'", ImageView.class);
    target.itemPosterSelectLayout = Utils.findRequiredViewAsType(source, R.id.item_poster_select_layout, "field 'itemPosterSelectLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterImgAdapter.BaseHolder target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterImgView = null;
    target.itemPosterSelectImg = null;
    target.itemPosterSelectLayout = null;
  }
}

/*
 * Binds PosterActivity's share grid, poster strip, poster view and QR image by id into its public
 * fields. Binding fails fast if an id is missing or names a view of another type. unbind nulls all
 * four fields and may run only once.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.PosterImgView;

public class PosterActivity_ViewBinding implements Unbinder {
  public PosterActivity target;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target) {
    // The decor view is the root of the whole window, so each bound id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target, View source) {
    this.target = target;

    // Binding happens before init runs, and initViews relies on it: it uses all four fields
    // without a null check.
    target.posterShareGridView = Utils.findRequiredViewAsType(source, R.id.poster_share_grid_view, "field 'posterShareGridView'", NoScrollGridView.class);
    target.posterImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.poster_img_recycler_view, "field 'posterImgRecyclerView'", RecyclerView.class);
    target.posterImgView = Utils.findRequiredViewAsType(source, R.id.poster_img_view, "field 'posterImgView'", PosterImgView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.poster_qr_code_img, "field 'qrCodeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterActivity target = this.target;
    // Calling unbind a second time throws here instead of silently nulling fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterShareGridView = null;
    target.posterImgRecyclerView = null;
    target.posterImgView = null;
    target.qrCodeImg = null;
  }
}

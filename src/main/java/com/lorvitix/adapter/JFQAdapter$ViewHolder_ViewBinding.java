/*
 * Binds the logo and recommend images of a JFQAdapter row holder from the inflated row, and nulls
 * both on unbind. Each required lookup fails with its quoted field description if the id is absent
 * or the view is not an ImageView. Calling unbind a second time throws IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JFQAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JFQAdapter.ViewHolder target;

  @UiThread
  public JFQAdapter$ViewHolder_ViewBinding(JFQAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logoImg = Utils.findRequiredViewAsType(source, R.id.download_app_item_logo_img, "field 'logoImg'", ImageView.class);
    target.recommendImg = Utils.findRequiredViewAsType(source, R.id.download_app_item_recommend, "field 'recommendImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JFQAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.recommendImg = null;
  }
}

/*
 * Binds the three views of a left category row to its ViewHolder and releases them on unbind. The
 * logo and title are checked against their view classes, while the divider is fetched as a plain
 * View with no type check. unbind clears the holder reference first, so a second call throws.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CateLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CateLeftAdapter.ViewHolder target;

  @UiThread
  public CateLeftAdapter$ViewHolder_ViewBinding(CateLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.cate_left_item_logo, "field 'logo'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.cate_left_item_title, "field 'titleTxt'", TextView.class);
    // Any view type is accepted here, because the holder field is declared as View.
    target.divider = Utils.findRequiredView(source, R.id.cate_left_item_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CateLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.titleTxt = null;
    target.divider = null;
  }
}

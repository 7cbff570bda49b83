/*
 * Connects a GiftCateParentAdapter.ViewHolder to the name text, tag icon and divider of one parent
 * list row, and clears them again. The constructor resolves each view by id and throws if one is
 * missing or of the wrong type. unbind nulls the holder reference first, then the three fields,
 * and throws if called again.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftCateParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCateParentAdapter.ViewHolder holder;

  @UiThread
  public GiftCateParentAdapter$ViewHolder_ViewBinding(GiftCateParentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.nameText = Utils.findRequiredViewAsType(source, R.id.cate_parent_item_name, "field 'nameText'", TextView.class);
    holder.tagView = Utils.findRequiredViewAsType(source, R.id.cate_parent_item_tag, "field 'tagView'", ImageView.class);
    // The divider is looked up as a plain View because the adapter only changes its visibility.
    holder.dividerView = Utils.findRequiredView(source, R.id.cate_parent_item_divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCateParentAdapter.ViewHolder holder = this.holder;
    // The holder reference is null only after an earlier unbind, so reaching here means a repeated
    // call.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.nameText = null;
    holder.tagView = null;
    holder.dividerView = null;
  }
}

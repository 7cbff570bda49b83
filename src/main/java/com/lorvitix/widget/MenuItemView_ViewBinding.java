/*
 * Assigns the twelve view fields of a MenuItemView from ids found under a source view and clears
 * them in unbind. MenuItemView.init binds with its inflated row as the source, so the ids are
 * searched there before the row is attached. The four dividers are stored as plain View. The other
 * eight are checked against their field types. A missing id or a type mismatch makes the
 * constructor throw.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MenuItemView_ViewBinding implements Unbinder {
  private MenuItemView target;

  @UiThread
  public MenuItemView_ViewBinding(MenuItemView target) {
    // This form searches the MenuItemView itself, so it can only find the ids once the row layout
    // has been added to it.
    this(target, target);
  }

  @UiThread
  public MenuItemView_ViewBinding(MenuItemView target, View source) {
    this.target = target;

    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_icon_img, "field 'mIconImg'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_name_text, "field 'mNameText'", TextView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_hint_text, "field 'mHintText'", TextView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_arrow_img, "field 'mArrowImg'", ImageView.class);
    target.mRedPointImg = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_mark_img, "field 'mRedPointImg'", ImageView.class);
    target.mNewImg = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_new_img, "field 'mNewImg'", ImageView.class);
    target.mTopBlockDivider = Utils.findRequiredView(source, R.id.divider_top_block_view, "field 'mTopBlockDivider'");
    target.mTopSpaceDivider = Utils.findRequiredView(source, R.id.divider_top_space_view, "field 'mTopSpaceDivider'");
    target.mBottomBlockDivider = Utils.findRequiredView(source, R.id.divider_bottom_block_view, "field 'mBottomBlockDivider'");
    target.mBottomSpaceDivider = Utils.findRequiredView(source, R.id.divider_bottom_space_view, "field 'mBottomSpaceDivider'");
    target.customMenuItemSeekImg = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_seek_img, "field 'customMenuItemSeekImg'", ImageView.class);
    target.customMenuItemContentLayout = Utils.findRequiredViewAsType(source, R.id.custom_menu_item_content_layout, "field 'customMenuItemContentLayout'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so its fields can be nulled after this.target is cleared.
    // A second call finds null and throws.
    MenuItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields does not remove the views, but any MenuItemView setter called after
    // unbind would dereference a null field.
    target.mIconImg = null;
    target.mNameText = null;
    target.mHintText = null;
    target.mArrowImg = null;
    target.mRedPointImg = null;
    target.mNewImg = null;
    target.mTopBlockDivider = null;
    target.mTopSpaceDivider = null;
    target.mBottomBlockDivider = null;
    target.mBottomSpaceDivider = null;
    target.customMenuItemSeekImg = null;
    target.customMenuItemContentLayout = null;

  }
}

/*
 * Finds the column view's eight bound views in a source view by id: the image, text, badge and
 * layout for each of the top and bottom cells. Each view is type-checked and assigned to the
 * target's fields, and unbind nulls them again. The target is held from construction until unbind,
 * which may run only once.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexShortCutColumnItemView_ViewBinding implements Unbinder {
  public FirstIndexShortCutColumnItemView target;

  @UiThread
  public FirstIndexShortCutColumnItemView_ViewBinding(FirstIndexShortCutColumnItemView target) {
    // The single-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public FirstIndexShortCutColumnItemView_ViewBinding(FirstIndexShortCutColumnItemView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the target never receives a null or mistyped view.
    target.topFirstIndexShortCutItemImg = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_img, "field 'topFirstIndexShortCutItemImg'", ImageView.class);
    target.topFirstIndexShortCutItemTxt = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_txt, "field 'topFirstIndexShortCutItemTxt'", TextView.class);
    target.topFirstIndexShortCutItemNewImg = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_new_img, "field 'topFirstIndexShortCutItemNewImg'", ImageView.class);
    target.topFirstIndexShortCutItemLayout = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_layout, "field 'topFirstIndexShortCutItemLayout'", RelativeLayout.class);
    target.bottomFirstIndexShortCutItemImg = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_img, "field 'bottomFirstIndexShortCutItemImg'", ImageView.class);
    target.bottomFirstIndexShortCutItemTxt = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_txt, "field 'bottomFirstIndexShortCutItemTxt'", TextView.class);
    target.bottomFirstIndexShortCutItemNewImg = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_new_img, "field 'bottomFirstIndexShortCutItemNewImg'", ImageView.class);
    target.bottomFirstIndexShortCutItemLayout = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_layout, "field 'bottomFirstIndexShortCutItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexShortCutColumnItemView target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references held by the target.
    target.topFirstIndexShortCutItemImg = null;
    target.topFirstIndexShortCutItemTxt = null;
    target.topFirstIndexShortCutItemNewImg = null;
    target.topFirstIndexShortCutItemLayout = null;
    target.bottomFirstIndexShortCutItemImg = null;
    target.bottomFirstIndexShortCutItemTxt = null;
    target.bottomFirstIndexShortCutItemNewImg = null;
    target.bottomFirstIndexShortCutItemLayout = null;
  }
}

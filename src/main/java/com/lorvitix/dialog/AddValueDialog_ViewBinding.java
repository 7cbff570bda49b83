/*
 * Wires an AddValueDialog's three view fields to views found by id in the inflated layout and
 * nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AddValueDialog_ViewBinding implements Unbinder {
  public AddValueDialog target;

  @UiThread
  public AddValueDialog_ViewBinding(AddValueDialog target, View source) {
    this.target = target;

    // The lookup throws with the field name in its message when the id is missing or has another
    // view type, so the layout must keep all three ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.dialog_add_value_bg_img, "field 'img'", ImageView.class);
    target.showText = Utils.findRequiredViewAsType(source, R.id.dialog_add_value_show_text, "field 'showText'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.dialog_add_value_content_view, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddValueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.showText = null;
    target.mContentView = null;
  }
}

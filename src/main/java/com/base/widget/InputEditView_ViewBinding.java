/*
 * Points InputEditView's two public view fields at the views with matching ids inside a source
 * view, and nulls them on unbind. The one-argument constructor searches inside the target itself.
 * unbind clears target first, so a second call throws.
 */
package com.base.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class InputEditView_ViewBinding implements Unbinder {
  public InputEditView target;

  @UiThread
  public InputEditView_ViewBinding(InputEditView target) {
    this(target, target);
  }

  @UiThread
  public InputEditView_ViewBinding(InputEditView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.input_edit_left_img, "field 'leftImg'", ImageView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.inputEdit = null;
  }
}

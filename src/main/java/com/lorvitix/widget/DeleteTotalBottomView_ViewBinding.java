/*
 * Binds the four views of a DeleteTotalBottomView by id: the status image, the share and delete
 * texts and the status layout. It clears them again on unbind. The one-argument constructor
 * searches the target's own view tree.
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

public class DeleteTotalBottomView_ViewBinding implements Unbinder {
  private DeleteTotalBottomView target;

  @UiThread
  public DeleteTotalBottomView_ViewBinding(DeleteTotalBottomView target) {
    this(target, target);
  }

  @UiThread
  public DeleteTotalBottomView_ViewBinding(DeleteTotalBottomView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // a different type.
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.delete_txt, "field 'deleteTxt'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteTotalBottomView target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImg = null;
    target.shareTxt = null;
    target.deleteTxt = null;
    target.statusLayout = null;
  }
}

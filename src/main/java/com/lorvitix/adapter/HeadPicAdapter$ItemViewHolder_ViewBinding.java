/*
 * Binds a like-avatar holder to its row: the constructor looks up the avatar image by id and
 * stores it in the holder, and unbind clears that field.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HeadPicAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HeadPicAdapter.ItemViewHolder target;

  @UiThread
  public HeadPicAdapter$ItemViewHolder_ViewBinding(HeadPicAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.headPicImg = Utils.findRequiredViewAsType(source, R.id.headpic_img, "field 'headPicImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HeadPicAdapter.ItemViewHolder target = this.target;
    // Unbinding twice fails here because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPicImg = null;
  }
}

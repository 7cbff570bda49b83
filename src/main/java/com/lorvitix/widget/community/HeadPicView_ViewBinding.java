/*
 * Binds a HeadPicView's one RecyclerView field from a source view by id and clears it in unbind;
 * the one-argument constructor searches the view itself.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Links the avatar row to the view's field, and clears it in unbind.
 */
public class HeadPicView_ViewBinding implements Unbinder {
  private HeadPicView target;

  @UiThread
  public HeadPicView_ViewBinding(HeadPicView target) {
    this(target, target);
  }

  @UiThread
  public HeadPicView_ViewBinding(HeadPicView target, View source) {
    this.target = target;
    // Fails if the id is missing or the view there is not a RecyclerView, so the field is set
    // whenever construction succeeds.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadPicView target = this.target;
    // this.target is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
  }
}

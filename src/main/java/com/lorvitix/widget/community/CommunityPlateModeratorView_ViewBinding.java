/*
 * Binds mRecyclerView of a CommunityPlateModeratorView to the RecyclerView with id
 * community_plate_moderator_recycler_view in a source view, and nulls it in unbind. The
 * one-argument constructor searches the target view itself.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityPlateModeratorView_ViewBinding implements Unbinder {
  private CommunityPlateModeratorView target;

  @UiThread
  public CommunityPlateModeratorView_ViewBinding(CommunityPlateModeratorView target) {
    this(target, target);
  }

  @UiThread
  public CommunityPlateModeratorView_ViewBinding(CommunityPlateModeratorView target, View source) {
    this.target = target;

    // Throws during binding if the id is missing or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.community_plate_moderator_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPlateModeratorView target = this.target;
    // The first unbind clears target, so any later call fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

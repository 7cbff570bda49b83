/*
 * Finds the section screen's list by id as a ShowView for the activity's mShowView;
 * findRequiredViewAsType throws when the id is missing or the view is of another type, so layout
 * mismatches surface at bind time.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

/**
 * Links the section's post list to the activity's field, and clears it in unbind.
 */
public class CommunityPlateActivity_ViewBinding implements Unbinder {
  private CommunityPlateActivity target;

  @UiThread
  public CommunityPlateActivity_ViewBinding(CommunityPlateActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPlateActivity_ViewBinding(CommunityPlateActivity target, View source) {
    this.target = target;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.community_plate_show_view, "field 'mShowView'",
        ShowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPlateActivity target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mShowView = null;
  }
}

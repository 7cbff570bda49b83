/*
 * Attaches the scene label TextView of a scene row to a GiftScenesAdapter.ViewHolder and detaches
 * it later. The constructor does a required lookup by id with a type check. unbind clears the
 * field and the target, and throws if called twice.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftScenesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftScenesAdapter.ViewHolder target;

  @UiThread
  public GiftScenesAdapter$ViewHolder_ViewBinding(GiftScenesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sceneText = Utils.findRequiredViewAsType(source, R.id.gift_filter_scenes_item_scene_text, "field 'sceneText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftScenesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above catch every later unbind.
    this.target = null;

    target.sceneText = null;
  }
}

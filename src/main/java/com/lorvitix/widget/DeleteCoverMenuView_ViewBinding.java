/*
 * Looks up the delete and share TextViews of a DeleteCoverMenuView by id and nulls them on unbind.
 * The one-argument constructor uses the view itself as the lookup root.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class DeleteCoverMenuView_ViewBinding implements Unbinder {
  private DeleteCoverMenuView target;

  @UiThread
  public DeleteCoverMenuView_ViewBinding(DeleteCoverMenuView target) {
    this(target, target);
  }

  @UiThread
  public DeleteCoverMenuView_ViewBinding(DeleteCoverMenuView target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail, and the quoted field name in
    // the error shows which view it was.
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.cover_menu_delete_view, "field 'deleteView'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.cover_menu_share_view, "field 'shareView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteCoverMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteView = null;
    target.shareView = null;
  }
}

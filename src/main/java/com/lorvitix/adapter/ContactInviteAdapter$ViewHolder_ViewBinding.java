/*
 * Binds a ContactInviteAdapter.ViewHolder's five view fields to the views found under an item's
 * root view, and clears them again on unbind. The constructor must run before the holder uses any
 * field, and Butter Knife's required lookups throw if an id is missing or has the wrong type.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ContactInviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactInviteAdapter.ViewHolder target;

  @UiThread
  public ContactInviteAdapter$ViewHolder_ViewBinding(ContactInviteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite_txt, "field 'invite'", TextView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.letter_txt, "field 'letter'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInviteAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.invite = null;
    target.letter = null;
    target.dividerView = null;
    target.search = null;
  }
}

/*
 * Fills the name, value and description text fields of an ExperiencePromoteAdapter row holder from
 * a row view, and can clear them again. unbind nulls its own reference before clearing the fields,
 * so calling it twice throws an IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ExperiencePromoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperiencePromoteAdapter.ViewHolder holder;

  @UiThread
  public ExperiencePromoteAdapter$ViewHolder_ViewBinding(ExperiencePromoteAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not a TextView.
    holder.nameText = Utils.findRequiredViewAsType(source, R.id.experience_promote_item_name_text, "field 'nameText'", TextView.class);
    holder.valueText = Utils.findRequiredViewAsType(source, R.id.experience_promote_item_value_text, "field 'valueText'", TextView.class);
    holder.descriptionText = Utils.findRequiredViewAsType(source, R.id.experience_promote_item_description_text, "field 'descriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperiencePromoteAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.nameText = null;
    holder.valueText = null;
    holder.descriptionText = null;
  }
}

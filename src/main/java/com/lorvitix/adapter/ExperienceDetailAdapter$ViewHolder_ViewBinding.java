/*
 * Finds the five TextViews of an experience record row, namely name, value, value unit, time and
 * type, and stores them on ExperienceDetailAdapter.ViewHolder. unbind nulls each one and clears
 * the target, so calling unbind again throws IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ExperienceDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperienceDetailAdapter.ViewHolder target;

  @UiThread
  public ExperienceDetailAdapter$ViewHolder_ViewBinding(ExperienceDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated row as a TextView, or the lookup throws with the quoted
    // field name.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.experience_detail_item_name_text, "field 'nameText'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.experience_detail_item_value_text, "field 'valueText'", TextView.class);
    target.valueUnitText = Utils.findRequiredViewAsType(source, R.id.experience_detail_item_value_unit_text, "field 'valueUnitText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.experience_detail_item_time_text, "field 'timeText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.experience_detail_item_type_text, "field 'typeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind fails at the check above.
    this.target = null;

    target.nameText = null;
    target.valueText = null;
    target.valueUnitText = null;
    target.timeText = null;
    target.typeText = null;
  }
}

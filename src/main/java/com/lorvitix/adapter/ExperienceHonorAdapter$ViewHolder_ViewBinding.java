/*
 * Fills the three view fields of an ExperienceHonorAdapter row holder from a row view, and can
 * later clear them. The constructor looks up each field by id under the source view. unbind drops
 * its own holder reference before nulling the fields, so a second unbind call throws instead of
 * touching a holder it no longer owns.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ExperienceHonorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperienceHonorAdapter.ViewHolder holder;

  @UiThread
  public ExperienceHonorAdapter$ViewHolder_ViewBinding(ExperienceHonorAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // is not of the requested class.
    holder.levelImg = Utils.findRequiredViewAsType(source, R.id.experience_honor_item_level_img, "field 'levelImg'", ImageView.class);
    holder.honorText = Utils.findRequiredViewAsType(source, R.id.experience_honor_item_honor_text, "field 'honorText'", TextView.class);
    holder.experienceText = Utils.findRequiredViewAsType(source, R.id.experience_honor_item_experience_text, "field 'experienceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceHonorAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.levelImg = null;
    holder.honorText = null;
    holder.experienceText = null;
  }
}

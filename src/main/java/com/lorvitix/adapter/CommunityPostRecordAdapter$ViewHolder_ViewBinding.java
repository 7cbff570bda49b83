/*
 * Looks up the four views of a post-record row from the row's root view and stores them in the
 * holder's fields. unbind() later nulls those fields again. A second unbind() throws.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.PostTxtView;

public class CommunityPostRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; null here means unbind() has already run.
   */
  private CommunityPostRecordAdapter.ViewHolder target;

  @UiThread
  public CommunityPostRecordAdapter$ViewHolder_ViewBinding(CommunityPostRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only serves the error message that findRequiredViewAsType raises when
    // the id is missing or the view has another type.
    target.plateTypeText = Utils.findRequiredViewAsType(source, R.id.community_post_record_item_plate_type_text, "field 'plateTypeText'", TextView.class);
    target.postTxtView = Utils.findRequiredViewAsType(source, R.id.community_post_record_item_postTxtView, "field 'postTxtView'", PostTxtView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.community_post_record_item_time_txt, "field 'timeTxt'", TextView.class);
    // The delete control is stored as a plain View, so any widget type in the layout fits.
    target.deleteView = Utils.findRequiredView(source, R.id.community_post_record_item_delete_view, "field 'deleteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostRecordAdapter.ViewHolder target = this.target;
    // Clearing twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateTypeText = null;
    target.postTxtView = null;
    target.timeTxt = null;
    target.deleteView = null;
  }
}

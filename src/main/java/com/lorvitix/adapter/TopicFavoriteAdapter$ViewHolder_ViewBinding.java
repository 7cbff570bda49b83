/*
 * Binds the six view fields of the favourite-topic row holder to views found by id in the row
 * layout, and clears them again on unbind. The constructor fills each field once. unbind drops the
 * holder reference before nulling the fields, so the holder must not be used for display
 * afterwards.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostUserView;

public class TopicFavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicFavoriteAdapter.ViewHolder holder;

  @UiThread
  public TopicFavoriteAdapter$ViewHolder_ViewBinding(TopicFavoriteAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view has
    // another type, and names the field in its message, so a layout change fails at bind time
    // instead of as a later NullPointerException.
    holder.postUserView = Utils.findRequiredViewAsType(source, R.id.topic_fav_post_user_view, "field 'postUserView'", PostUserView.class);
    holder.plateTypeView = Utils.findRequiredViewAsType(source, R.id.topic_fav_type_text_view, "field 'plateTypeView'", CommunityTypeTxtView.class);
    holder.postTxtView = Utils.findRequiredViewAsType(source, R.id.postTxtView, "field 'postTxtView'", PostTxtView.class);
    holder.timeText = Utils.findRequiredViewAsType(source, R.id.topic_fav_time_text, "field 'timeText'", TextView.class);
    holder.deleteImg = Utils.findRequiredViewAsType(source, R.id.topic_fav_delete_img, "field 'deleteImg'", FrameLayout.class);
    holder.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFavoriteAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are, so the null check above turns any second
    // unbind into an IllegalStateException instead of a silent repeat.
    this.holder = null;

    holder.postUserView = null;
    holder.plateTypeView = null;
    holder.postTxtView = null;
    holder.timeText = null;
    holder.deleteImg = null;
    holder.containerLayout = null;
  }
}

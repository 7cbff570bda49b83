/*
 * Connects the nine header views in the layout to PostUserView's fields by id and type, and sets
 * them all back to null on unbind.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.emoji.EmojiTextView;

public class PostUserView_ViewBinding implements Unbinder {
  private PostUserView target;

  @UiThread
  public PostUserView_ViewBinding(PostUserView target) {
    // Uses the target as the view to search. This fits PostUserView, whose layout children are
    // inflated directly into it.
    this(target, target);
  }

  @UiThread
  public PostUserView_ViewBinding(PostUserView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing from the source or has another
    // type, so the layout must contain all nine views.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.post_user_avatar_img, "field 'headImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.post_user_name, "field 'nameTxt'", EmojiTextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.post_user_post_time_txt, "field 'timeTxt'", TextView.class);
    target.officialTxt = Utils.findRequiredViewAsType(source, R.id.post_user_official_txt, "field 'officialTxt'", TextView.class);
    target.moderatorTxt = Utils.findRequiredViewAsType(source, R.id.post_user_moderator_txt, "field 'moderatorTxt'", TextView.class);
    target.ownerTxt = Utils.findRequiredViewAsType(source, R.id.post_user_owner_txt, "field 'ownerTxt'", TextView.class);
    target.mLevelImg = Utils.findRequiredViewAsType(source, R.id.post_user_level_img, "field 'mLevelImg'", ImageView.class);
    target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.post_user_delete_txt, "field 'deleteTxt'", TextView.class);
    target.honorListView = Utils.findRequiredViewAsType(source, R.id.post_user_honor_grid_view, "field 'honorListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostUserView target = this.target;
    // A second unbind throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any setPostUser call on the target would dereference null fields.
    target.headImg = null;
    target.nameTxt = null;
    target.timeTxt = null;
    target.officialTxt = null;
    target.moderatorTxt = null;
    target.ownerTxt = null;
    target.mLevelImg = null;
    target.deleteTxt = null;
    target.honorListView = null;
  }
}

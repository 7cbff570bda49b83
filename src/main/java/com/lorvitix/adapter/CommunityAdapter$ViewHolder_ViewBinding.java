/*
 * Wires the row views of a community post item into the fields of a CommunityAdapter.ViewHolder,
 * and later releases them. The constructor looks up each view by its resource id inside the given
 * root view and stores it on the holder. unbind sets every one of those fields back to null.
 * unbind can succeed only once per instance, because it drops its own reference to the holder on
 * the first call.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.BrowseVolumeView;
import com.lorvitix.widget.community.CommentView;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.HeadPicView;
import com.lorvitix.widget.community.PostImgView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.PostVideoView;
import com.lorvitix.widget.community.StarView;

public class CommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It becomes null once unbind has run, and that null is how a
   * second unbind is detected.
   */
  private CommunityAdapter.ViewHolder target;

  @UiThread
  public CommunityAdapter$ViewHolder_ViewBinding(CommunityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source.
    // The typed lookups also cast the found view to the given class, so a layout that drops or
    // retypes one of these views fails when the holder is built instead of leaving a null field.
    target.postUserView = Utils.findRequiredViewAsType(source, R.id.item_community_postUserView, "field 'postUserView'", PostUserView.class);
    target.plateTypeView = Utils.findRequiredViewAsType(source, R.id.item_community_typeTxtView, "field 'plateTypeView'", CommunityTypeTxtView.class);
    target.postTxtView = Utils.findRequiredViewAsType(source, R.id.item_community_postTxtView, "field 'postTxtView'", PostTxtView.class);
    target.postImgView = Utils.findRequiredViewAsType(source, R.id.item_community_postImgView, "field 'postImgView'", PostImgView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.item_community_starView, "field 'starView'", StarView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.item_community_commentView, "field 'commentView'", CommentView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.item_community_time_txt, "field 'timeTxt'", TextView.class);
    // adminView and divider are looked up without a cast because their fields are plain View.
    target.adminView = Utils.findRequiredView(source, R.id.item_community_menu_view, "field 'adminView'");
    target.browseVolumeView = Utils.findRequiredViewAsType(source, R.id.item_community_browseVolumeView, "field 'browseVolumeView'", BrowseVolumeView.class);
    target.divider = Utils.findRequiredView(source, R.id.item_community_divider_view, "field 'divider'");
    target.headPicView = Utils.findRequiredViewAsType(source, R.id.item_community_avatar_view, "field 'headPicView'", HeadPicView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.item_community_post_video_view, "field 'videoView'", PostVideoView.class);
    target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.item_delete_txt, "field 'deleteTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapter.ViewHolder target = this.target;
    // A repeated call finds the target already null and throws here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postUserView = null;
    target.plateTypeView = null;
    target.postTxtView = null;
    target.postImgView = null;
    target.starView = null;
    target.commentView = null;
    target.timeTxt = null;
    target.adminView = null;
    target.browseVolumeView = null;
    target.divider = null;
    target.headPicView = null;
    target.videoView = null;
    target.deleteTxt = null;
  }
}

/*
 * Finds the ten child views of one topic row by resource id and stores them in
 * TopicAdapter.ViewHolder fields, then nulls them on unbind. Each typed lookup throws, naming the
 * field, if item_topic_layout lacks the id or holds a different view class. The layout and the
 * holder fields must therefore stay in step. unbind works once per binding; a second call throws
 * because the target has been cleared.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.BrowseVolumeView;
import com.lorvitix.widget.community.CommentView;
import com.lorvitix.widget.community.CommunityTypeTxtView;
import com.lorvitix.widget.community.PostImgView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostVideoView;
import com.lorvitix.widget.community.StarView;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.plateTypeView = Utils.findRequiredViewAsType(source, R.id.home_page_topic_type_view, "field 'plateTypeView'", CommunityTypeTxtView.class);
    target.postTxtView = Utils.findRequiredViewAsType(source, R.id.home_page_topic_postTxtView, "field 'postTxtView'", PostTxtView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.home_page_topic_time_text, "field 'timeTxt'", TextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.home_page_topic_delete_layout, "field 'deleteView'", RelativeLayout.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.item_community_commentView, "field 'commentView'", CommentView.class);
    target.browseVolumeView = Utils.findRequiredViewAsType(source, R.id.item_community_browseVolumeView, "field 'browseVolumeView'", BrowseVolumeView.class);
    // The divider is fetched as plain View, so any view class under that id is accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.home_page_topic_divider_view, "field 'dividerView'");
    target.starView = Utils.findRequiredViewAsType(source, R.id.item_community_starView, "field 'starView'", StarView.class);
    target.postImgView = Utils.findRequiredViewAsType(source, R.id.item_community_postImgView, "field 'postImgView'", PostImgView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.item_community_post_video_view, "field 'videoView'", PostVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields marks this binding spent, which the check above relies
    // on.
    this.target = null;

    // Releasing every view reference leaves the holder with no pointers into the row's view tree
    // after unbinding.
    target.plateTypeView = null;
    target.postTxtView = null;
    target.timeTxt = null;
    target.deleteView = null;
    target.commentView = null;
    target.browseVolumeView = null;
    target.dividerView = null;
    target.starView = null;
    target.postImgView = null;
    target.videoView = null;
  }
}

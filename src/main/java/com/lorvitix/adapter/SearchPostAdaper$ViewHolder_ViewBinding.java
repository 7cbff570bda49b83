/*
 * Fills the five view fields of a SearchPostAdaper.ViewHolder (post text, comment count view,
 * time, section label and video view) from a row view by id, and clears them in unbind. unbind is
 * valid only once per binding.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.CommentView;
import com.lorvitix.widget.community.PostTxtView;
import com.lorvitix.widget.community.PostVideoView;

public class SearchPostAdaper$ViewHolder_ViewBinding implements Unbinder {
  private SearchPostAdaper.ViewHolder target;

  @UiThread
  public SearchPostAdaper$ViewHolder_ViewBinding(SearchPostAdaper.ViewHolder target, View source) {
    this.target = target;

    // The lookups throw, naming the quoted field, when the id is absent from the row or the found
    // view is not of the given class. PostTxtView, CommentView and PostVideoView must therefore be
    // the actual widgets in the layout.
    target.postTxtView = Utils.findRequiredViewAsType(source, R.id.postTxtView, "field 'postTxtView'", PostTxtView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.commentView, "field 'commentView'", CommentView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.sectionTxt = Utils.findRequiredViewAsType(source, R.id.section_txt, "field 'sectionTxt'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.item_search_post_video_view, "field 'videoView'", PostVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind meets the null check and throws.
    this.target = null;

    target.postTxtView = null;
    target.commentView = null;
    target.timeTxt = null;
    target.sectionTxt = null;
    target.videoView = null;
  }
}

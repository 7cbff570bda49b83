/*
 * Finds the four child views of one search-user row by resource id and stores them in the matching
 * fields of SearchUserAdapter.ViewHolder. unbind clears them again. unbind may run only once per
 * binding, since a second call finds the target cleared and throws.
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
import com.lorvitix.widget.community.CommunityAttentStatusView;
import com.lorvitix.widget.community.LabelView;

public class SearchUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchUserAdapter.ViewHolder target;

  @UiThread
  public SearchUserAdapter$ViewHolder_ViewBinding(SearchUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if item_searchuser lacks the id or holds a
    // view of another class, so a renamed id fails as soon as a row is created.
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_nick_name_text, "field 'nickNameText'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_avatar_img, "field 'avatarImg'", ImageView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_label_view, "field 'labelView'", LabelView.class);
    target.communityAttentStatusView = Utils.findRequiredViewAsType(source, R.id.communityAttentStatusView, "field 'communityAttentStatusView'", CommunityAttentStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail fast instead of
    // nulling the fields a second time.
    this.target = null;

    target.nickNameText = null;
    target.avatarImg = null;
    target.labelView = null;
    target.communityAttentStatusView = null;
  }
}

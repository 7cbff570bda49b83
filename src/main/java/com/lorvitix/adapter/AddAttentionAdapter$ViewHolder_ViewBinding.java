/*
 * Wires the five view fields of AddAttentionAdapter.ViewHolder to the views of an inflated row,
 * and later releases them. The constructor looks up each view by resource id with ButterKnife's
 * Utils, which throws an IllegalStateException naming the field when a required view is missing
 * or, for the typed lookups, is of another class. unbind() nulls the same fields and succeeds only
 * once per binding.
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

public class AddAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAttentionAdapter.ViewHolder holder;

  @UiThread
  public AddAttentionAdapter$ViewHolder_ViewBinding(AddAttentionAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.nickNameText = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_nick_name_text, "field 'nickNameText'", TextView.class);
    holder.avatarImg = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_avatar_img, "field 'avatarImg'", ImageView.class);
    holder.labelView = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_label_view, "field 'labelView'", LabelView.class);
    holder.communityAttentStatusView = Utils.findRequiredViewAsType(source, R.id.communityAttentStatusView, "field 'communityAttentStatusView'", CommunityAttentStatusView.class);
    // divider_view is looked up as a plain View, so any view class is accepted for it.
    holder.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttentionAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first is what makes a second unbind() fail at the null check above.
    this.holder = null;

    holder.nickNameText = null;
    holder.avatarImg = null;
    holder.labelView = null;
    holder.communityAttentStatusView = null;
    holder.dividerView = null;
  }
}

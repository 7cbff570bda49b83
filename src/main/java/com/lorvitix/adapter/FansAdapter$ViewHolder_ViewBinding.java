/*
 * Fills the five view fields of a FansAdapter row holder: nickname, avatar, tag label,
 * follow-state button and divider. unbind clears them in reverse, first nulling its own holder
 * reference, so a repeated call throws "Bindings already cleared." instead of clearing twice.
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

public class FansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansAdapter.ViewHolder holder;

  @UiThread
  public FansAdapter$ViewHolder_ViewBinding(FansAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.nickNameText = Utils.findRequiredViewAsType(source, R.id.fans_list_view_item_nick_name_text, "field 'nickNameText'", TextView.class);
    holder.avatarImg = Utils.findRequiredViewAsType(source, R.id.fans_list_view_item_avatar_img, "field 'avatarImg'", ImageView.class);
    // LabelView and CommunityAttentStatusView are requested by class, so the layout must place
    // those exact widget types at these ids or the lookup throws.
    holder.labelView = Utils.findRequiredViewAsType(source, R.id.fans_list_view_item_label_view, "field 'labelView'", LabelView.class);
    holder.communityAttentStatusView = Utils.findRequiredViewAsType(source, R.id.communityAttentStatusView, "field 'communityAttentStatusView'", CommunityAttentStatusView.class);
    // The divider is taken as a plain View with no class check; the adapter only changes its
    // visibility.
    holder.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.nickNameText = null;
    holder.avatarImg = null;
    holder.labelView = null;
    holder.communityAttentStatusView = null;
    holder.dividerView = null;
  }
}

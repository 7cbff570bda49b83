/*
 * Looks up the six views of a new_friend_list_view_item row and assigns them to
 * NewFriendAdapter.ViewHolder's fields, then sets all six back to null on unbind.
 * findRequiredViewAsType fails when an id is absent or the view has the wrong class, so the ids
 * and types here must match the holder's @BindView fields.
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

public class NewFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewFriendAdapter.ViewHolder target;

    @UiThread
    public NewFriendAdapter$ViewHolder_ViewBinding(NewFriendAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nickNameText = Utils.findRequiredViewAsType(source, R.id.new_friend_list_view_item_nick_name_text, "field 'nickNameText'", TextView.class);
        target.labelView = Utils.findRequiredViewAsType(source, R.id.new_friend_list_view_item_label_view, "field 'labelView'", LabelView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.new_friend_list_view_item_avatar_img, "field 'avatarImg'", ImageView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.new_friend_list_view_item_time_text, "field 'timeText'", TextView.class);
        // These last two ids do not carry the row-layout prefix, but they must still resolve to
        // views inside this row.
        target.communityAttentStatusView = Utils.findRequiredViewAsType(source, R.id.communityAttentStatusView, "field 'communityAttentStatusView'", CommunityAttentStatusView.class);
        // dividerView is fetched as a plain View, so no class check applies to it.
        target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFriendAdapter.ViewHolder target = this.target;
        // unbind is single use: after the first call target is null and any further call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nickNameText = null;
        target.labelView = null;
        target.avatarImg = null;
        target.timeText = null;
        target.communityAttentStatusView = null;
        target.dividerView = null;
    }
}

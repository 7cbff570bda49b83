/*
 * Lists NewFriendInfo entries with avatar, nickname, time, tags and an attention button, and sends
 * an attention request when that button is tapped. getView reuses rows through the ViewHolder kept
 * in the view tag and passes each row to setData, which redraws every view and replaces all click
 * listeners. Status codes are handled in two places: getStatus folds them into the two values the
 * status view receives, and the button listener decides from the raw code whether to send a
 * request. A successful request updates the item's status in place, calls notifyDataSetChanged and
 * posts a CommunityAttentEvent on the default EventBus.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.entity.NewFriendBean;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ImageLoader;
import app.util.PreferenceStore;
import app.util.UserUtil;
import com.lorvitix.widget.community.CommunityAttentStatusView;
import com.lorvitix.widget.community.LabelView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFriendAdapter extends BaseListAdapter<NewFriendBean.NewFriendInfo> {

    /**
     * Flag kept for callers through isLoading and setIsLoading.
     */
    private boolean isLoading = false;

    public NewFriendAdapter(List<NewFriendBean.NewFriendInfo> datas) {
        super(datas);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = getItemView(R.layout.new_friend_list_view_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewFriendBean.NewFriendInfo info = getItem(position);
        setData(holder, position, info);
        return convertView;
    }

    private void setData(ViewHolder holder, int position, final NewFriendBean.NewFriendInfo info) {
        // A null item returns before anything is redrawn, so a recycled row keeps the previous
        // item's content and listeners.
        if (info == null) {
            return;
        }

        //不能关注自己
        String uid = PreferenceStore.getString("uid", "");
        // Both branches set visibility because a recycled row keeps what the previous item left.
        // If the item's uid is null, equals returns false and the view is shown.
        if (uid.equals(info.getUid())) {
            holder.communityAttentStatusView.setVisibility(View.GONE);
        } else {
            holder.communityAttentStatusView.setVisibility(View.VISIBLE);
        }
        holder.nickNameText.setText(strNoNull(info.getNickname()));
        holder.timeText.setText(strNoNull(info.getTime()));
        ImageLoader.getInstance().displayCircle(info.getHead_pic(), holder.avatarImg);
        holder.labelView.setData(false, info.getTags());
        // The raw code is mapped first; for example status 3 is passed as 1 and status 2 as 0.
        holder.communityAttentStatusView.setAttentStatus(getStatus(info.getStatus()));

        //处理分隔线…
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        holder.communityAttentStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone-binding check runs first, so no request is sent until it passes;
                // mContext must be an Activity for this cast.
                if (UserUtil.needBindPhone()) {
                    new BindPhoneDialog((Activity) mContext).show();
                    return;
                }

                final String uid = info.getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }

                // Only codes 0 and 2 send a request, and on success 0 becomes 1 and 2 becomes 3.
                // Any other code, including 1 and 3, does nothing on tap.
                switch (info.getStatus()) {
                    case 0:
                        // Only onSuccess is overridden, so the status stays unchanged when the
                        // request does not succeed.
                        ReqHelper.getInstance().attention(uid, new ResponseCallback() {
                            @Override
                            public void onSuccess() {
                                info.setStatus(1);
                                // Redrawing the list makes getStatus map the new code to 1 for
                                // this row.
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new CommunityAttentEvent());
                            }
                        });
                        break;
                    case 2:
                        ReqHelper.getInstance().attention(uid, new ResponseCallback() {
                            @Override
                            public void onSuccess() {
                                info.setStatus(3);
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new CommunityAttentEvent());
                            }
                        });
                        break;
                }
            }
        });

        holder.avatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageActivity.start(mContext, info.getUid());
            }
        });

        // The avatar and the whole row both open the same user's home page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageActivity.start(mContext, info.getUid());
            }
        });
    }

    /**
     * Maps 1 and 3 to 1, and every other code, including 0, 2 and unknown values, to 0.
     */
    private int getStatus(int status) {
        int newStatus = 0;
        switch (status) {
            case 1:
            case 3:
                newStatus = 1;
                break;
        }
        return newStatus;
    }

    class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.new_friend_list_view_item_nick_name_text)
        TextView nickNameText;

        @BindView(R.id.new_friend_list_view_item_label_view)
        LabelView labelView;

        @BindView(R.id.new_friend_list_view_item_avatar_img)
        ImageView avatarImg;

        @BindView(R.id.new_friend_list_view_item_time_text)
        TextView timeText;

        @BindView(R.id.communityAttentStatusView)
        CommunityAttentStatusView communityAttentStatusView;

        @BindView(R.id.divider_view)
        View dividerView;

        public ViewHolder(View view) {
            super(view);
        }

    }
}

/*
 * Lists users (AttenInfo) with a nickname, tags, avatar and a follow-state button, and lets the
 * user follow or unfollow from each row. getView recycles row views with their tagged holders,
 * then setData binds the item and installs fresh click listeners. A button click sends a follow
 * request at once, or an unfollow request after a confirm dialog. On success the item's status is
 * changed in place, the whole list is redrawn and a CommunityAttentEvent is posted. The dialogs
 * cast mContext to Activity, so the adapter needs an Activity context.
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
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.dialog.BottomDialog;
import com.lorvitix.entity.AttenInfo;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.ReqHelper;
import app.util.PreferenceStore;
import app.util.UserUtil;
import com.lorvitix.widget.community.CommunityAttentStatusView;
import com.lorvitix.widget.community.LabelView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansAdapter extends BaseListAdapter<AttenInfo> {
    /**
     * Nothing in this class reads or writes this flag; it is only stored for callers through
     * isLoading and setIsLoading.
     */
    private boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public FansAdapter(List<AttenInfo> atList) {
        super(atList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.fans_list_view_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int position, final AttenInfo attenInfo) {
        if (attenInfo != null) {
            //当前用户自己不显示关注按钮
            String currUid = PreferenceStore.getString("uid", "");
            if (currUid.equals(attenInfo.getUid())) {
                holder.communityAttentStatusView.setVisibility(View.GONE);
            } else {
                holder.communityAttentStatusView.setVisibility(View.VISIBLE);
            }
            holder.nickNameText.setText(strNoNull(attenInfo.getNickname()));
            holder.labelView.setData(false, attenInfo.getTags());
            ImageLoader.getInstance().displayImage(attenInfo.getHead_pic(), holder.avatarImg);
            // The button shows the 0/1 state from getStatus rather than the raw status; for
            // example, a raw 3 displays as followed.
            holder.communityAttentStatusView.setAttentStatus(getStatus(attenInfo.getStatus()));
            // Only the last row hides its divider. Visibility is set in both branches, so a
            // recycled view that used to be last shows its divider again.
            if (position == getCount() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind so it refers to this row's current item.
            // Checks run in order: login first, then needBindPhone(), then the uid; only after all
            // three does a request go out.
            holder.communityAttentStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.isLogin()) {
                        LoginActivity.start(mContext, 1001);
                    } else if (UserUtil.needBindPhone()) {
                        // This cast throws ClassCastException if mContext is not an Activity.
                        new BindPhoneDialog((Activity) mContext).show();
                    } else {
                        final String uid = attenInfo.getUid();
                        // An item without a uid ignores the click, so no request ever goes out
                        // with an empty id.
                        if (TextUtils.isEmpty(uid)) {
                            return;
                        }
                        // getStatus can only return 0 or 1. A 0 follows at once, while a 1 first
                        // asks for confirmation.
                        switch (getStatus(attenInfo.getStatus())) {
                            case 0:
                                ReqHelper.getInstance().attention(uid, new ResponseCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // The raw status becomes 1, which getStatus maps to 1.
                                        // After notifyDataSetChanged redraws the rows, this button
                                        // shows followed and the next click takes the unfollow
                                        // branch.
                                        attenInfo.setStatus(1);
                                        notifyDataSetChanged();
                                        EventBus.getDefault().post(new CommunityAttentEvent());
                                    }
                                });
                                break;
                            case 1:
                                BottomDialog bottomDialog = new BottomDialog((Activity) mContext);
                                bottomDialog.setMessage("确定不再关注此人?");
                                bottomDialog.setOnBottomDialogListener(new BottomDialog.OnBottomDialogListener() {
                                    @Override
                                    public void onOkClick() {
                                        // The unfollow request is sent only from onOkClick; the
                                        // empty onCancelClick leaves the status as it was.
                                        ReqHelper.getInstance().cancelAttention(uid, new ResponseCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // Only onSuccess is overridden in both callbacks, so
                                                // the item's status changes only after a successful
                                                // request. Setting it to 0 makes the next click
                                                // follow again.
                                                attenInfo.setStatus(0);
                                                notifyDataSetChanged();
                                                EventBus.getDefault().post(new CommunityAttentEvent());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                                bottomDialog.show();
                                break;
                        }
                    }
                }
            });
            // A tap on the row itself opens that user's home page by uid; the follow button has
            // its own listener set above.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageActivity.start(mContext, attenInfo.getUid());
                }
            });
        }
    }

    /**
     * 返回关注按钮状态: 1、3 返回 1(已关注), 其余返回 0
     */
    private int getStatus(int status) {
        // Any other raw value, for example 0, 2 or -1, falls through to 0 and is treated as not
        // followed, so clicking sends a follow request.
        int result = 0;
        switch (status) {
            case 1:
            case 3:
                result = 1;
                break;
        }
        return result;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.fans_list_view_item_nick_name_text)
        TextView nickNameText;
        @BindView(R.id.fans_list_view_item_avatar_img)
        ImageView avatarImg;
        @BindView(R.id.fans_list_view_item_label_view)
        LabelView labelView;
        @BindView(R.id.communityAttentStatusView)
        CommunityAttentStatusView communityAttentStatusView;
        @BindView(R.id.divider_view)
        View dividerView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Adapts a list of AddAttentionInfo items into follow-suggestion rows, reusing each row's
 * ViewHolder through the view tag. getView binds every row through setData, which fills nickname,
 * avatar, tags and divider and attaches two click handlers: the status button sends a follow
 * request, and the row opens the user's home page. getStatus derives the button state from the
 * item's status. A successful follow writes status 100 back into the item, refreshes the list and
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
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.entity.AddAttentionInfo;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.ReqHelper;
import app.util.PreferenceStore;
import app.util.UserUtil;
import com.lorvitix.widget.community.CommunityAttentStatusView;
import com.lorvitix.widget.community.LabelView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加关注list view每一项适配器.
 */
public class AddAttentionAdapter extends BaseListAdapter<AddAttentionInfo> {

    private boolean isLoading = false;

    public AddAttentionAdapter(List<AddAttentionInfo> dataList) {
        super(dataList);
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
        if (convertView == null) {
            convertView = getItemView(R.layout.item_addattention, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    /**
     * Runs on every getView, so both listeners are replaced on each bind; a null item returns
     * before anything is set.
     */
    private void setData(ViewHolder holder, int position, AddAttentionInfo info) {
        if (info == null) {
            return;
        }
        // When user is null, the nickname and avatar are cleared and the follow view is hidden.
        AddAttentionInfo.AddAttentionUserInfo userInfo = info.getUser();
        if (userInfo != null) {
            // 如果是自己，则不显示关注按钮
            if (PreferenceStore.getString("uid", "").equals(userInfo.getUid())) {
                holder.communityAttentStatusView.setVisibility(View.GONE);
            } else {
                holder.communityAttentStatusView.setVisibility(View.VISIBLE);
            }
            // 设置昵称
            holder.nickNameText.setText(strNoNull(userInfo.getNickname()));
            // 设置头像
            ImageLoader.getInstance().display(userInfo.getHead_pic(), holder.avatarImg);
            // 关注UI
            holder.communityAttentStatusView.setAttentStatus(getStatus(info.getStatus()));
        } else {
            holder.communityAttentStatusView.setVisibility(View.GONE);
            holder.nickNameText.setText("");
            holder.avatarImg.setImageDrawable(null);
        }
        // 设置标签
        holder.labelView.setData(false, info.getTag());
        // 设置分割线
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The position is stored on the view so that, when tapped, the click handler below looks
        // the item up again with getItem.
        holder.communityAttentStatusView.getStatusLayout().setTag(position);
        holder.communityAttentStatusView.getStatusLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local position shadows the parameter and is the value read back from the
                // tag.
                int position = (int) v.getTag();
                final AddAttentionInfo item = getItem(position);
                if (item == null) {
                    return;
                }
                final AddAttentionInfo.AddAttentionUserInfo user = item.getUser();
                if (user == null) {
                    return;
                }
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(mContext, 1001);
                    return;
                }

                // 绑定手机号判断
                if (UserUtil.needBindPhone()) {
                    // The cast requires the adapter's context to be an Activity; any other context
                    // throws ClassCastException here.
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog((Activity) mContext);
                    bindPhoneDialog.show();
                    return;
                }

                String uid = user.getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                int status = item.getStatus();
                // Only statuses 0 and 2 send a follow request; for any other status, such as 1, 3
                // or 100, the tap does nothing.
                switch (status) {
                    case 0:
                    case 2:
                        ReqHelper.getInstance().attention(uid, new ResponseCallback() {
                            @Override
                            public void onSuccess() {
                                // 100 passes through getStatus unchanged, so after
                                // notifyDataSetChanged the button is redrawn with status 100, and
                                // a second tap falls outside the switch.
                                item.setStatus(100);
                                notifyDataSetChanged();

                                // 发送刷新关注主页数据事件
                                EventBus.getDefault().post(new CommunityAttentEvent());

                            }
                        });
                        break;
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item captured at bind time rather than the tag, so each row's listener
                // stays tied to the item it was bound with.
                AddAttentionInfo.AddAttentionUserInfo user = info.getUser();
                if (user == null) {
                    return;
                }
                String uid = user.getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                HomePageActivity.start(mContext, uid);
            }
        });
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.attention_list_view_item_nick_name_text)
        TextView nickNameText;   // 昵称

        @BindView(R.id.attention_list_view_item_avatar_img)
        ImageView avatarImg;     // 头像

        @BindView(R.id.attention_list_view_item_label_view)
        LabelView labelView;  // 标签

        @BindView(R.id.communityAttentStatusView)
        CommunityAttentStatusView communityAttentStatusView;

        @BindView(R.id.divider_view)
        View dividerView;

        public ViewHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * Maps the stored status to the value shown by CommunityAttentStatusView: 1 and 3 become 1,
     * 100 stays 100, and every other value, including 0 and 2, becomes 0. For example, an item
     * with status 2 is drawn as 0 and can still be followed through the switch above.
     */
    private int getStatus(int status) {
        int result = 0;
        switch (status) {
            case 1:
            case 3:
                result = 1;
                break;
            case 100:
                result = 100;
                break;
        }
        return result;
    }

}

/*
 * Adapts a list of AttenInfo items into follow-list rows whose button toggles between follow and
 * unfollow. getView reuses each row's ViewHolder through the view tag and calls setData, which
 * fills the row and attaches a button handler and a row handler. The attentDetail flag decides how
 * the status is shown and what a finished request writes back: detail mode keeps four states, 0 to
 * 3, and otherwise only 0 and 1 are used. Each successful request updates the item in place,
 * refreshes the list and posts a CommunityAttentEvent on the default EventBus.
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
import com.lorvitix.dialog.BottomDialog;
import com.lorvitix.dialog.BindPhoneDialog;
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

/**
 * 关注个人页信息适配器
 */

public class AttentionAdapter extends BaseListAdapter<AttenInfo> {

    private boolean isLoading = false;
    private boolean attentDetail = false; //是否为详细关注

    public AttentionAdapter(List<AttenInfo> dataList) {
        super(dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getItemView(R.layout.attention_list_view_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position, getItem(position));
        return convertView;
    }

    private void setData(ViewHolder holder, int position, AttenInfo info) {
        if (info == null) {
            return;
        }
        // 如果是自己，则不显示关注按钮
        if (PreferenceStore.getString("uid", "").equals(info.getUid())) {
            holder.communityAttentStatusView.setVisibility(View.GONE);
        } else {
            holder.communityAttentStatusView.setVisibility(View.VISIBLE);
        }
        // 设置昵称
        holder.nickNameText.setText(strNoNull(info.getNickname()));
        // 设置标签
        holder.labelView.setData(false, info.getTags());
        // 设置头像
        ImageLoader.getInstance().display(info.getHead_pic(), holder.avatarImg);
        // In detail mode the raw status goes to the view; otherwise getStatus folds it to 0 or 1.
        if (attentDetail) {
            holder.communityAttentStatusView.setAttentStatus(info.getStatus());
        } else {
            holder.communityAttentStatusView.setAttentStatus(getStatus(info.getStatus()));
        }
        // 设置分割线
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The listener sits on the whole status view and uses the item captured by this bind, so
        // it is replaced on every getView call.
        holder.communityAttentStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(mContext, 1001);
                    return;
                }

                // 绑定手机号判断
                if (UserUtil.needBindPhone()) {
                    // The cast requires the adapter's context to be an Activity; the same holds
                    // for the BottomDialog below.
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog((Activity) mContext);
                    bindPhoneDialog.show();
                    return;
                }

                final String uid = info.getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                // status is captured at tap time, so the callbacks branch on the value the user
                // saw, not on the item's status when the response arrives.
                final int status = info.getStatus();
                // 0 and 2 follow at once; 1 and 3 ask for confirmation before unfollowing; any
                // other value does nothing.
                switch (status) {
                    case 0:
                    case 2:
                        ReqHelper.getInstance().attention(uid, new ResponseCallback() {
                            @Override
                            public void onSuccess() {
                                // Detail mode keeps the extra state: 2 becomes 3 and 0 becomes 1.
                                // Otherwise the result is always 1.
                                if (attentDetail) {
                                    if (status == 2) {
                                        info.setStatus(3);
                                        notifyDataSetChanged();
                                    } else {
                                        info.setStatus(1);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    info.setStatus(1);
                                    notifyDataSetChanged();
                                }

                                // 发送刷新关注主页数据事件
                                EventBus.getDefault().post(new CommunityAttentEvent());
                            }
                        });
                        break;

                    case 1:
                    case 3:
                        // 确定不再关注提示框
                        final BottomDialog mDialog = new BottomDialog((Activity) mContext);
                        mDialog.setTitle("确定不再关注此人?");
                        mDialog.setListener(new BottomDialog.OnBottomDialogListener() {
                            @Override
                            public void onOkClick() {
                                // 取消关注
                                ReqHelper.getInstance().cancelAttention(uid, new ResponseCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // The reverse of the follow mapping: in detail mode 3
                                        // becomes 2 and 1 becomes 0; otherwise the result is
                                        // always 0.
                                        if (attentDetail) {
                                            if (status == 3) {
                                                info.setStatus(2);
                                                notifyDataSetChanged();
                                            } else {
                                                info.setStatus(0);
                                                notifyDataSetChanged();
                                            }
                                        } else {
                                            info.setStatus(0);
                                            notifyDataSetChanged();
                                        }

                                        // 发送刷新关注主页数据事件
                                        EventBus.getDefault().post(new CommunityAttentEvent());
                                    }
                                });
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        mDialog.show();
                        break;
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home page with the row's uid as stored in the item.
                HomePageActivity.start(mContext, info.getUid());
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

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep the old status rendering
     * until the next refresh.
     */
    public void setAttentDetail(boolean attentDetail) {
        this.attentDetail = attentDetail;
    }

    /**
     * Folds the stored status for non-detail mode: 1 and 3 become 1, and every other value becomes
     * 0. For example, status 3 is drawn as 1 and a tap takes the unfollow branch, while status 2
     * is drawn as 0 and a tap follows.
     */
    private int getStatus(int status) {
        int result = 0;
        switch (status) {
            case 1:
            case 3:
                result = 1;
                break;
        }
        return result;
    }

}

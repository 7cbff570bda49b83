/*
 * Shows user search results as list rows, each with nickname, avatar, tag labels and a follow
 * control, and lets the user follow a result or open its home page. getView reuses row views
 * through a ViewHolder kept as the row's tag. setData fills that holder from one
 * SearchUserDetailInfos item and attaches click listeners that read the same item. The mode field
 * switches behaviour: 2001 hides the follow control, and a row tap opens the home page only in
 * mode 1001. A successful follow sets the item's status to 100, redraws the list and posts a
 * CommunityAttentEvent.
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
import com.lorvitix.entity.SearchUserDetailInfo;
import com.lorvitix.entity.SearchUserDetailInfos;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ImageLoader;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;
import com.lorvitix.widget.community.CommunityAttentStatusView;
import com.lorvitix.widget.community.LabelView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchUserAdapter extends BaseListAdapter<SearchUserDetailInfos> {
    /**
     * Compared in setData and in the row click handler; the default 1001 makes row taps open the
     * home page until setMode changes it.
     */
    private int mode = 1001;
    private int pageNum = 1;
    private boolean isRefresh = false;
    private boolean isLoading = false;
    /**
     * Search keyword held for callers; it stays empty until setKey is called.
     */
    private String key = "";

    public SearchUserAdapter(List<SearchUserDetailInfos> seminarList) {
        super(seminarList);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // stored as the tag. Recycled rows take the holder back from that tag.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_searchuser, parent);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        setData(viewHolder, getItem(position));

        return convertView;
    }

    /**
     * Nothing is bound when info is null. When only the user is null, labels and listeners are
     * still set, but name, avatar and follow state keep whatever the recycled row showed.
     */
    private void setData(ViewHolder viewHolder, final SearchUserDetailInfos info) {
        if (info != null) {
            final SearchUserDetailInfo userInfo = info.getUser();

            if (userInfo != null) {

                if (mode == 2001) {
                    viewHolder.communityAttentStatusView.setVisibility(View.GONE);
                } else {
                    // Outside mode 2001, the follow control is hidden only on the row whose uid
                    // equals the uid saved in preferences. With no saved uid, the empty default is
                    // what gets compared.
                    if (PreferenceStore.getString("uid", "").equals(userInfo.getUid())) {
                        viewHolder.communityAttentStatusView.setVisibility(View.GONE);
                    } else {
                        viewHolder.communityAttentStatusView.setVisibility(View.VISIBLE);
                    }
                }
                viewHolder.nickNameText.setText(strNoNull(userInfo.getNickname()));
                ImageLoader.getInstance().display(userInfo.getHead_pic(), viewHolder.avatarImg);

                // The raw status is mapped to 0 or 100 before display; for example a raw 3 shows
                // as 100 and a raw 2 shows as 0.
                int status = getStatus(info.getStatus());
                viewHolder.communityAttentStatusView.setAttentStatus(status);
            }

            viewHolder.labelView.setData(false, info.getTag());

            // The listener closes over this item, so each rebind of a recycled row replaces it
            // with a listener for the new item.
            viewHolder.communityAttentStatusView.getStatusLayout()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The user is read again at click time instead of reusing the one from
                            // binding.
                            SearchUserDetailInfo userInfo = info.getUser();

                            if (userInfo == null) {
                                LogUtils.log(TAG, "userInfo");
                                return;
                            }

                            if (!UserUtil.isLogin()) {
                                LogUtils.log(TAG, "isLogin");
                                LoginActivity.start(mContext, 1001);
                                return;
                            }

                            // A logged-in user with an incomplete profile gets the bind-phone
                            // dialog instead of a follow request. The cast requires the adapter's
                            // context to be an Activity.
                            if (UserUtil.isProfileIncomplete()) {
                                new BindPhoneDialog((Activity) mContext).show();
                                LogUtils.log(TAG, "hasAvatarNameOrSex");
                                return;
                            }

                            String targetUid = userInfo.getUid();

                            if (TextUtils.isEmpty(targetUid)) {
                                LogUtils.log(TAG, "targetUid");
                                return;
                            }
                            int status = info.getStatus();
                            LogUtils.log(TAG, "status:" + status);

                            // Only raw statuses 0 and 2 send a follow request. Any other status,
                            // including the 100 written after success, makes the click do nothing.
                            if (status == 0 || status == 2) {
                                ReqHelper.getInstance()
                                        .followUser(targetUid, new ResponseCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // Writing 100 into the item and calling
                                                // notifyDataSetChanged redraws the row as followed
                                                // without reloading the list. The posted event lets
                                                // other subscribers react.
                                                info.setStatus(100);

                                                notifyDataSetChanged();

                                                EventBus.getDefault()
                                                        .post(new CommunityAttentEvent());
                                            }
                                        });
                            }
                        }
                    });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchUserDetailInfo userInfo = info.getUser();

                    if (userInfo == null) {
                        return;
                    }

                    // Row taps navigate only in mode 1001; in every other mode the listener
                    // returns without action.
                    if (mode == 1001) {
                        HomePageActivity.start(mContext, userInfo.getUid());
                    }
                }
            });
        }
    }

    // Statuses 1, 3 and 100 show as 100; all others as 0
    private int getStatus(int oldStatus) {
        int status = 0;

        switch (oldStatus) {
            case 1:
            case 3:
            case 100:
                status = 100;
                break;
            case 0:
            case 2:
            default:
                break;
        }

        return status;
    }

    /**
     * SearchUserAdapter$ViewHolder_ViewBinding fills these fields using the same ids, so a field
     * added here needs a matching lookup there.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.attention_list_view_item_nick_name_text)
        TextView nickNameText;
        @BindView(R.id.attention_list_view_item_avatar_img)
        ImageView avatarImg;
        @BindView(R.id.attention_list_view_item_label_view)
        LabelView labelView;
        @BindView(R.id.communityAttentStatusView)
        CommunityAttentStatusView communityAttentStatusView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

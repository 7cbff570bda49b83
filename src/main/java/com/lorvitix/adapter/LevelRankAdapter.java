/*
 * Renders a level leaderboard: each row shows the rank, nickname, a level icon, the avatar, an
 * optional horizontal medal strip and a follow button. getView reuses the row holder and passes it
 * to setData, which fills the views and wires the avatar to the user's home page. The follow
 * button is hidden on the current user's own row; elsewhere setStatus maps follow_status to button
 * text and state, and a tap goes through login and phone-binding checks before sending a follow
 * request whose success updates both the button and the row's data.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.lorvitix.entity.HonorBean;
import com.lorvitix.entity.LevelRankBean;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 等级排行榜列表适配器
 */
public class LevelRankAdapter extends BaseListAdapter<LevelRankBean.LevelRankInfo> {
    public LevelRankAdapter(List<LevelRankBean.LevelRankInfo> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_level_rank, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LevelRankBean.LevelRankInfo info = getItem(position);
        setData(viewHolder, position, info);

        return convertView;
    }

    private void setData(final ViewHolder viewHolder, final int position, final LevelRankBean.LevelRankInfo info) {
        if (info != null) {
            // Positions 0 to 2 show medal images and hide the number; from position 3 the number
            // is position plus one, so position 3 reads 4.
            if (position < 3) {// 前三名用图片代替
                viewHolder.indexImg.setVisibility(View.VISIBLE);
                viewHolder.indexText.setVisibility(View.GONE);
                if (position == 0) {
                    viewHolder.indexImg.setImageResource(R.drawable.level_top_one);
                } else if (position == 1) {
                    viewHolder.indexImg.setImageResource(R.drawable.level_top_two);
                } else if (position == 2) {
                    viewHolder.indexImg.setImageResource(R.drawable.level_top_three);
                }
            } else {// 后面的排名直接用数字
                viewHolder.indexImg.setVisibility(View.GONE);
                viewHolder.indexText.setVisibility(View.VISIBLE);
                viewHolder.indexText.setText(String.valueOf(position + 1));
            }
            viewHolder.nameText.setText(strNoNull(info.getNickname()));

            int level;
            try {
                String levelStr = info.getLevel();
                LogUtils.debug(TAG, "levelStr:" + levelStr);
                // The level may carry an LV or lv prefix: LV12 becomes 12 and lv5 becomes 5.
                if (!TextUtils.isEmpty(levelStr) && levelStr.contains("LV")) {
                    levelStr = levelStr.replace("LV", "");
                }
                if (!TextUtils.isEmpty(levelStr) && levelStr.contains("lv")) {
                    levelStr = levelStr.replace("lv", "");
                }
                // A null, empty or non-numeric value makes parseInt throw, and the catch falls
                // back to level 0.
                level = Integer.parseInt(levelStr);
            } catch (Exception e) {
                level = 0;
                LogUtils.error(TAG, "格式转化出错");
            }
            // The level number selects the icon through ScreenUtils.getLevelIcon; unparsable
            // levels use the icon for 0.
            viewHolder.levelImg.setImageResource(ScreenUtils.getLevelIcon(level));
            ImageLoader.getInstance().loadImage(info.getHead_pic(), viewHolder.avatarImg);
            // Tapping the avatar opens the ranked user's home page using this adapter's context.
            viewHolder.avatarImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageActivity.start(mContext, info.getUid());
                }
            });

            List<HonorBean> medalList = info.getHonor();
            if (ListUtils.isEmpty(medalList)) {
                viewHolder.medalListView.setVisibility(View.GONE);
            } else {
                viewHolder.medalListView.setVisibility(View.VISIBLE);
                // Each bind gives the strip a fresh horizontal layout manager and a new medal
                // adapter for this row's honors.
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.medalListView.setLayoutManager(manager);
                LevelRankMedalAdapter medalAdapter = new LevelRankMedalAdapter(medalList);
                viewHolder.medalListView.setAdapter(medalAdapter);
            }

            // The stored uid, empty when absent, identifies the current user; their own row gets
            // no follow button.
            String uid = PreferenceStore.getString("uid", "");
            // info.getUid() must be non-null here, since equals is called on it.
            if (info.getUid().equals(uid)) {
                viewHolder.statusText.setVisibility(View.GONE);
            } else {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                setStatus(viewHolder, info.getFollow_status());
                viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.isLogin()) {
                            // Guests are sent to login with request code 1001 and no follow is
                            // sent.
                            LoginActivity.start(getContext(), 1001);
                            return;
                        }
                        if (UserUtil.needBindPhone()) {
                            // The cast requires the adapter's context to be an Activity.
                            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog((Activity)getContext());
                            bindPhoneDialog.show();
                            return;
                        }
                        int status = info.getFollow_status();
                        // Only statuses 0 and 2 send a request; a tap on a row showing 1 or 3 does
                        // nothing, though setStatus already disables that button.
                        if (status == 0 || status == 2) {
                            ReqHelper.getInstance().followUser(info.getUid(), new ResponseCallback() {
                                @Override
                                public void onSuccess() {
                                    // Success updates the button and the row's data to status 1,
                                    // so a later rebind shows it as followed, and announces the
                                    // change through EventBus.
                                    setStatus(viewHolder, 1);
                                    info.setFollow_status(1);
                                    EventBus.getDefault().post(new CommunityAttentEvent());
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Statuses 0 and 2 show the enabled follow label, 1 and 3 the disabled followed label in a
     * lighter grey; any other value leaves the button as it was.
     */
    private void setStatus(ViewHolder viewHolder, int status) {
        switch (status) {
            case 0:
            case 2:
                viewHolder.statusText.setText("关注");
                viewHolder.statusText.setTextColor(Color.parseColor("#444444"));
                viewHolder.statusText.setEnabled(true);
                break;
            case 1:
            case 3:
                viewHolder.statusText.setText("已关注");
                viewHolder.statusText.setTextColor(Color.parseColor("#999999"));
                viewHolder.statusText.setEnabled(false);
                break;
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.level_rank_item_index_text)
        TextView indexText;
        @BindView(R.id.level_rank_item_index_img)
        ImageView indexImg;
        @BindView(R.id.level_rank_item_avatar_img)
        ImageView avatarImg;
        @BindView(R.id.level_rank_item_name_text)
        TextView nameText;
        @BindView(R.id.level_rank_item_level_img)
        ImageView levelImg;
        @BindView(R.id.level_rank_item_medal_list_view)
        RecyclerView medalListView;
        @BindView(R.id.level_rank_item_attention_btn)
        TextView statusText;

        public ViewHolder(View convertView) {
            super(convertView);
        }
    }
}

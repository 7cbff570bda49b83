/*
 * Shows the community message menu as four CommunityItemView rows. Each row has an icon, a label
 * and an unread count read from PreferenceStore, and opens its own screen when tapped. updateMsg
 * is the one place the rows are filled. It runs from init, on every onResume and on each
 * CommunityMessageEvent or CommunityIMMessageEvent, so counts written to those preference keys
 * elsewhere show without reloading the fragment.
 */
package com.lorvitix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityMakeRemindActivity;
import com.lorvitix.activity.community.CommunityReplyPostActivity;
import com.lorvitix.activity.community.NewFriendActivity;
import com.lorvitix.event.CommunityIMMessageEvent;
import com.lorvitix.event.CommunityMessageEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.community.RemindMeMsgActivity;
import app.util.LogUtils;
import app.util.PreferenceStore;
import com.lorvitix.widget.community.CommunityItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:社区 消息
 */
public class CommunityMsgFragment extends Base2Fragment {

    /**
     * Filled from the layout by ButterKnife and null again after unbind, so updateMsg depends on
     * the binding being in place.
     */
    @BindView(R.id.community_msg_reply_comments_view)
    CommunityItemView mReplyCommentsView;
    @BindView(R.id.community_msg_remind_my_view)
    CommunityItemView mRemindMyView;
    @BindView(R.id.community_msg_make_remind_view)
    CommunityItemView mMakeRemindView;
    @BindView(R.id.community_msg_new_friend_view)
    CommunityItemView mNewFriendView;

    public CommunityMsgFragment() {
    }

    public static CommunityMsgFragment newInstance() {
        return new CommunityMsgFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        updateMsg();
    }

    /**
     * One handler serves all four rows and switches on the tapped view's id; two branches also
     * record a statistics event before opening their screen.
     */
    @OnClick({R.id.community_msg_reply_comments_view, R.id.community_msg_remind_my_view, R.id
            .community_msg_make_remind_view, R.id.community_msg_new_friend_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.community_msg_reply_comments_view:// 话题回复
                StatisticsHelper.getInstance().onEvent(self, "sqxx_hthf");
                CommunityReplyPostActivity.start(self);
                break;
            case R.id.community_msg_remind_my_view:// 提到我的
                RemindMeMsgActivity.start(self);
                break;
            case R.id.community_msg_make_remind_view:// 小编提醒
                StatisticsHelper.getInstance().onEvent(self, "sqxx_xbtx");
                // Unlike the other rows, this branch builds its Intent here instead of calling a
                // static start helper on the target activity.
                startActivity(new Intent(self, CommunityMakeRemindActivity.class));
                break;
            case R.id.community_msg_new_friend_view:// 新的好友
                NewFriendActivity.start(self);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMsg();
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread; because updateMsg
     * touches views, the event has to be posted from the main thread.
     */
    @Subscribe
    public void onEvent(CommunityMessageEvent event) {
        LogUtils.d(TAG, "onEvent CommunityMessageEvent");
        updateMsg();
    }

    @Subscribe
    public void onEvent(CommunityIMMessageEvent event) {
        LogUtils.d(TAG, "onEvent CommunityIMMessageEvent");
        updateMsg();
    }

    /**
     * Each count defaults to 0 when its preference key is absent. The new-friend row passes 1 as
     * the fourth argument where the other three pass 0.
     */
    private void updateMsg() {
        mReplyCommentsView.setCommunityItem(R.drawable.icon_replaycomment, "话题回复", PreferenceStore.getInt("community_message_topic", 0),
                0, true);
        mRemindMyView.setCommunityItem(R.drawable.msg_remind_me, "提到我的", PreferenceStore.getInt("community_message_at", 0), 0, true);
        mMakeRemindView.setCommunityItem(R.drawable.icon_makeremind, "小编提醒", PreferenceStore.getInt("community_message_tip", 0), 0, true);
        mNewFriendView.setCommunityItem(R.drawable.icon_newfriend, "新的好友", PreferenceStore.getInt("community_message_follow", 0), 1, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_msg;
    }

}

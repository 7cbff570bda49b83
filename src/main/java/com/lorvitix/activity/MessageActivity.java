/*
 * Builds the message center as one inflated row per channel, driven by three parallel arrays that
 * share an index; a tap opens the screen for that channel. Unread counts live in preferences.
 * onResume first shows the stored counts, then requests fresh ones, and on success saves them
 * through keepCounts and redraws. The other pages learn about new counts only through the
 * MessageEvent that keepCounts posts.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.JsonUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.entity.MessageUnreadDetails;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.ui.activity.JYHHWSReplyActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心：各频道及其未读数，点击进入频道消息列表
 */
public class MessageActivity extends ExtraBaseActivity {
    /** 频道号（-1 为晒单/好物社回复），与标题、未读数存储键一一对应 */
    static final int[] CHANNELS = {0, 5, 1, 3, 8, 10, 6, 7, 9, 2, 4, -1};
    /**
     * Titles in the same order as CHANNELS. All three arrays must keep equal length, because the
     * loops index TITLES and countTxts by CHANNELS.length and KEYS by KEYS.length.
     */
    static final String[] TITLES = {"系统通知", "活动消息", "提现通知", "订单通知", "新订单通知", "订单跟踪",
            "推广赚通知", "分享赚通知", "好友分享收益", "邀请通知", "兑换通知", "评论回复"};
    static final String[] KEYS = {"message_system_count", "message_person_count", "message_withdraw_count",
            "message_order_count", "message_new_order_count", "message_track_order_count", "message_making_count",
            "message_share_count", "message_share_friend_count", "message_invite__count", "message_prize_count",
            "message_jyhhws_count"};

    private LinearLayout channelLayout;
    /**
     * Sized from CHANNELS, so each row's count view sits at the same index as its channel.
     */
    private final TextView[] countTxts = new TextView[CHANNELS.length];

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    public void initUI() {
        setBarTitle("消息中心");
        channelLayout = (LinearLayout) findViewById(R.id.message_channel_layout);
        for (int i = 0; i < CHANNELS.length; i++) {
            // Inflated with a null parent, so the row joins the layout only through addView below.
            View row = View.inflate(self, R.layout.item_message_channel, null);
            ((TextView) row.findViewById(R.id.message_channel_title_txt)).setText(TITLES[i]);
            countTxts[i] = (TextView) row.findViewById(R.id.message_channel_count_txt);
            // Copied into a final local so that each click listener keeps its own row index.
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChannel(index);
                }
            });
            channelLayout.addView(row);
        }
    }

    private void openChannel(int index) {
        int channel = CHANNELS[index];
        // Channels 0 and 5 open the system message screen, -1 opens the reply screen, and every
        // other channel opens the non-system screen. For example, index 1 holds channel 5, so it
        // opens the system screen titled with TITLES[1].
        if (channel == 0 || channel == 5) {
            MessageSystemActivity.start(self, TITLES[index], channel);
        } else if (channel == -1) {
            JYHHWSReplyActivity.start(self);
        } else {
            MessageUnsystemActivity.start(self, TITLES[index], channel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored counts are drawn before the request, so rows are filled even when it fails, since
        // onLoadFail does nothing.
        showCounts();
        ApiHelper.getUnreadNotify(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String content) {
            }

            @Override
            public void onLoadSuccess(int statuesCode, String content) {
                keepCounts(content);
                showCounts();
            }
        });
    }

    /** 保存各频道未读数（本页与各页角标读取），通知其他页面（角标）更新；ReqHelper 的未读数请求也由此保存 */
    public static void keepCounts(String content) {
        MessageUnreadDetails details = JsonUtil.parseObject(MessageUnreadDetails.class, content);
        // A reply that does not parse, carries a nonzero error code or has no data returns before
        // any store or event. The stored counts stay as they were.
        if (details == null || details.getError_code() != 0 || details.getData() == null) {
            return;
        }
        MessageUnreadDetails.MessageUnreadDetail d = details.getData();
        // Getter order follows CHANNELS, so position i holds the count for CHANNELS[i]. For
        // example, index 2 is channel 1 and reads getC1; the last slot, channel -1, reads getMc1.
        int[] counts = {d.getC0(), d.getC5(), d.getC1(), d.getC3(), d.getC8(), d.getC10(), d.getC6(),
                d.getC7(), d.getC9(), d.getC2(), d.getC4(), d.getMc1()};
        for (int i = 0; i < KEYS.length; i++) {
            PreferenceStore.putInt(KEYS[i], counts[i]);
        }
        // Posted after every key is written, so a subscriber that reads preferences sees the full
        // new set.
        EventBus.getDefault().post(new MessageEvent());
    }

    private void showCounts() {
        for (int i = 0; i < KEYS.length; i++) {
            int count = PreferenceStore.getInt(KEYS[i], 0);
            countTxts[i].setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // Counts over 99 show as 99+, and zero or negative counts hide the view. For example,
            // 150 shows 99+ and 0 hides the view.
            countTxts[i].setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }
}

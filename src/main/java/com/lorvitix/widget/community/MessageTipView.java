/*
 * Shows a message entry icon with a badge holding the total of four stored community message
 * counts, and opens either the login screen or the message screen when tapped. init computes pixel
 * sizes and inflates and binds the layout. setMessageTip refreshes the badge with a login check.
 * setPlateMessageTip also resizes the icon and badge before refreshing, and shows the badge
 * regardless of login.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.community.CommunityMsgActivity;
import app.util2.DensityUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;

public class MessageTipView extends LinearLayout {
    @BindView(R.id.msg_tip_img)
    ImageView mMsgTipImg;
    @BindView(R.id.msg_tip_txt)
    TextView mMsgTipTxt;

    /**
     * Pixel sizes computed once in init from fixed dp values, used by setPlateMessageTip.
     */
    private int topMargin;
    private int leftMargin;
    private int imgSize;
    private int txtSize;

    /**
     * Counts are reread from PreferenceStore on every refresh; a missing key counts as 0.
     */
    private int topic;
    private int tips;
    private int follow;
    private int ta;
    private int im;

    public MessageTipView(Context context) {
        super(context);
        init();
    }

    public MessageTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts dp to pixels before inflating. The layout is added with wrap-content width and a
     * fixed 48dp height.
     */
    private void init() {
        topMargin = DensityUtil.dp2px(8);
        leftMargin = DensityUtil.dp2px(14);
        imgSize = DensityUtil.dp2px(25);
        txtSize = DensityUtil.dp2px(16);

        View view = inflate(getContext(), R.layout.view_messagetip, null);
        ButterKnife.bind(this, view);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(48)));
    }

    /**
     * Reads the counts anew on each call, so it must be called again to reflect changes saved
     * after the last refresh.
     */
    public void setMessageTip() {
        topic = PreferenceStore.getInt("community_message_topic", 0);
        tips = PreferenceStore.getInt("community_message_tip", 0);
        follow = PreferenceStore.getInt("community_message_follow", 0);
        ta = PreferenceStore.getInt("community_message_at", 0);
        // Example: topic 2, tip 0, follow 1, at 3 gives a count of 6, shown as "6".
        int count = topic + tips + follow + ta;
        // The badge is hidden when nothing is unread, and also whenever no user is logged in, even
        // if stored counts are nonzero.
        if (count == 0 || !UserUtil.isLogin()) {
            mMsgTipTxt.setVisibility(GONE);
        } else {
            mMsgTipTxt.setVisibility(VISIBLE);
            mMsgTipTxt.setText(count + "");
        }
    }

    /**
     * Resizes the icon to a 25dp square at the left and vertically centered. The badge gets a 16dp
     * height, 14dp left and 8dp top margins and at least 16dp width.
     */
    public void setPlateMessageTip() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgSize, imgSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mMsgTipImg.setLayoutParams(params);

        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, txtSize);
        txtParams.setMargins(leftMargin, topMargin, 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mMsgTipTxt.setLayoutParams(txtParams);
        mMsgTipTxt.setMinWidth(txtSize);

        topic = PreferenceStore.getInt("community_message_topic", 0);
        tips = PreferenceStore.getInt("community_message_tip", 0);
        follow = PreferenceStore.getInt("community_message_follow", 0);
        ta = PreferenceStore.getInt("community_message_at", 0);
        int count = topic + tips + follow + ta;
        // Unlike setMessageTip, this check has no login condition, so stored counts show even when
        // logged out.
        if (count == 0) {
            mMsgTipTxt.setVisibility(GONE);
        } else {
            mMsgTipTxt.setVisibility(VISIBLE);
            mMsgTipTxt.setText(count + "");
        }
    }

    /**
     * Logs a statistics event on every tap, then sends a logged-out user to login and a logged-in
     * user to the message screen.
     */
    @OnClick(R.id.msg_tip_view)
    void onClick() {
        StatisticsHelper.getInstance().onEvent(getContext(), "sqsy_xx");
        if (!UserUtil.isLogin()) {
            LoginActivity.start(getContext(), 6001);
        } else {
            CommunityMsgActivity.start(getContext());
        }
    }
}

package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.R;

public class MessageView extends ExtraBaseCustomLayout {
    @BindView(R.id.message_txt)
    public TextView messageTxt;

    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MessageView);
            // index 0: custom layout resource
            if (ta.hasValue(0)) {
                mLayoutResId = ta.getResourceId(0, 0);
            }
            ta.recycle();
        }
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) :
                LayoutInflater.from(getContext()).inflate(R.layout.view_message, this, false);
    }

    public void setMessage() {
        if (!UserUtil.hasToken()) {
            messageTxt.setVisibility(View.GONE);
            return;
        }
        int newWithdrawCount = PreferenceStore.getInt("message_withdraw_count", 0);
        int newInviteCount = PreferenceStore.getInt("message_invite__count", 0);
        int newPrizeCount = PreferenceStore.getInt("message_prize_count", 0);
        int newFdJCount = PreferenceStore.getInt("message_person_count", 0);
        int newNewOrder = PreferenceStore.getInt("message_new_order_count", 0);
        int newMakingCount = PreferenceStore.getInt("message_making_count", 0);
        int newShareCount = PreferenceStore.getInt("message_share_count", 0);
        int newJyhhwsCount = PreferenceStore.getInt("message_jyhhws_count", 0);
        int newShareIncomeCount = PreferenceStore.getInt("message_share_friend_count", 0);
        int newTrackOrderCount = PreferenceStore.getInt("message_track_order_count", 0);
        int newSystemCount = PreferenceStore.getInt("message_system_count", 0);
        int countTotal = newWithdrawCount + newInviteCount + newPrizeCount + newFdJCount + newNewOrder + newMakingCount
                + newShareCount + newJyhhwsCount + newShareIncomeCount + newTrackOrderCount + newSystemCount;
        if (countTotal == 0) {
            messageTxt.setVisibility(GONE);
        } else {
            messageTxt.setVisibility(VISIBLE);
            if (countTotal > 99) {
                messageTxt.setText("99+");
            } else {
                messageTxt.setText(countTotal + "");
            }
        }
    }
}

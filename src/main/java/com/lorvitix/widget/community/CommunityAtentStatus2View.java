/*
 * Shows a follow status as an icon and colored text chosen from an integer code, and exposes two
 * inner layouts to callers. Construction inflates and binds the layout. setAttentStatus2 stores
 * the code and updates the views, and getStatus returns the last stored code.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import app.util.LogUtils;

/**
 * 圈子详情页关注Layout
 * 布局:加关注/已关注/相互关注
 */
public class CommunityAtentStatus2View extends FrameLayout {

    @BindView(R.id.attentstatus2_img)
    ImageView statusImg;
    @BindView(R.id.attentstatus2_txt)
    TextView statusTxt;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.chat_layout)
    LinearLayout chatLayout;

    /**
     * Defaults to 0, but the views keep their layout defaults until setAttentStatus2 is called.
     */
    private int status = 0;

    /**
     * getClass() gives the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public CommunityAtentStatus2View(Context context) {
        super(context);
        init(context);
    }

    public CommunityAtentStatus2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityAtentStatus2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View mView = View.inflate(context, R.layout.view_communityattentstatus2, null);
        ButterKnife.bind(this, mView);
        addView(mView);
    }


    /**
     * 设置布局
     */
    public void setAttentStatus2(int status) {
        // Codes 0 and 2 set the same icon, text and color; 1 and 3 share a text color but differ
        // in icon and text. Any other code is still stored but leaves the views unchanged. For
        // example, setAttentStatus2(5) makes getStatus return 5 while the previous look stays.
        LogUtils.log(TAG, "setAttentStatus2");
        this.status = status;
        switch (status) {
            case 0: // 未关注
                statusImg.setImageResource(R.drawable.attention_add2);
                statusTxt.setText("加关注");
                statusTxt.setTextColor(Color.parseColor("#ff5346"));
                break;

            case 1: // 已关注
                statusImg.setImageResource(R.drawable.attention_finish2);
                statusTxt.setText("已关注");
                statusTxt.setTextColor(Color.parseColor("#999999"));
                break;

            case 2:
                statusImg.setImageResource(R.drawable.attention_add2);
                statusTxt.setText("加关注");
                statusTxt.setTextColor(Color.parseColor("#ff5346"));
                break;

            case 3: // 相互关注
                statusImg.setImageResource(R.drawable.attention_each2);
                statusTxt.setText("相互关注");
                statusTxt.setTextColor(Color.parseColor("#999999"));
                break;
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the bound layout itself, so changes made by callers act on the displayed view.
     */
    public LinearLayout getStatusLayout() {
        return statusLayout;
    }

    public LinearLayout getChatLayout() {
        return chatLayout;
    }
}

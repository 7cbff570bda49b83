/*
 * Draws a two- or three-tab header for a user's topic, reply and favorite lists, with a shared
 * empty-state panel whose icon, hint and action button follow the selected tab. The isMySelf flag,
 * set through setOnTabItemClickListener, chooses between own-profile and other-user labels and
 * hides the third tab for others. Tab clicks update mCurrentItem, restyle the header through
 * setCurrentItem and then notify the caller's listener. The empty-state button acts only on the
 * first tab, opening a post screen or login depending on login state.
 */
package com.lorvitix.widget.community;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.CommunityPostActivity;
import app.util.PreferenceStore;
import app.util.UserUtil;

public class TabView extends FrameLayout {
    @BindView(R.id.tab_first_name_text)
    TextView mFirstNameText;
    @BindView(R.id.tab_first_indicator_img)
    ImageView mFirstIndicatorImg;
    @BindView(R.id.tab_item_first_view)
    RelativeLayout mFirstView;
    @BindView(R.id.tab_second_name_text)
    TextView mSecondNameText;
    @BindView(R.id.tab_second_indicator_img)
    ImageView mSecondIndicatorImg;
    @BindView(R.id.tab_item_second_view)
    RelativeLayout mSecondView;
    @BindView(R.id.tab_three_name_text)
    TextView mThreeNameText;
    @BindView(R.id.tab_three_indicator_img)
    ImageView mThreeIndicatorImg;
    @BindView(R.id.tab_item_three_view)
    RelativeLayout mThreeView;
    @BindView(R.id.tab_empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.tab_empty_logo_img)
    ImageView mEmptyLogoImg;
    @BindView(R.id.tab_empty_hint_text)
    TextView mEmptyHintText;
    @BindView(R.id.tab_empty_btn)
    Button mEmptyBtn;
    /**
     * Selected tab index, 0 to 2. It is read by the empty button handler and re-applied when the
     * listener is set.
     */
    private int mCurrentItem = 0;

    /**
     * Stays false until setOnTabItemClickListener sets it. Until then the header shows whatever
     * the layout declares, since nothing calls setCurrentItem earlier.
     */
    private boolean isMySelf = false;

    public TabView(Context context) {
        super(context, null);
        init();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A null root means the layout's root layout attributes are not applied, and addView gives
        // it this frame's default params.
        View view = View.inflate(getContext(), R.layout.view_tab_layout, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Stores the index even when it is outside 0 to 2, and in that case no view changes. Each case
     * makes one indicator visible, gives one label the highlight color and the others the second
     * color, then fills the empty panel for that tab.
     */
    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
        switch (currentItem) {
            case 0:
                mFirstIndicatorImg.setVisibility(VISIBLE);
                mSecondIndicatorImg.setVisibility(GONE);
                mThreeIndicatorImg.setVisibility(GONE);
                mFirstNameText.setTextColor(Color.parseColor("#ff5346"));
                mSecondNameText.setTextColor(Color.parseColor("#666666"));
                mThreeNameText.setTextColor(Color.parseColor("#666666"));
                mEmptyLogoImg.setBackgroundResource(R.drawable.empty_topic);
                // Only the first tab offers an action button, and only on one's own profile.
                if (isMySelf) {
                    mEmptyBtn.setVisibility(VISIBLE);
                    mEmptyBtn.setText("发布话题");
                    mEmptyHintText.setText("还没发布过话题，快来发布第一条");
                } else {
                    mEmptyBtn.setVisibility(GONE);
                    mEmptyHintText.setText("TA还没发布过话题哦~");
                }
                break;
            case 1:
                mFirstIndicatorImg.setVisibility(GONE);
                mSecondIndicatorImg.setVisibility(VISIBLE);
                mThreeIndicatorImg.setVisibility(GONE);
                mFirstNameText.setTextColor(Color.parseColor("#666666"));
                mSecondNameText.setTextColor(Color.parseColor("#ff5346"));
                mThreeNameText.setTextColor(Color.parseColor("#666666"));
                mEmptyLogoImg.setBackgroundResource(R.drawable.empty_reply);
                // Hiding the button here undoes a VISIBLE left by tab 0.
                mEmptyBtn.setVisibility(GONE);
                if (isMySelf) {
                    mEmptyHintText.setText("太低调了，还没有回过帖");
                } else {
                    mEmptyHintText.setText("TA还没回帖过哦~");
                }
                break;
            case 2:
                mFirstIndicatorImg.setVisibility(GONE);
                mSecondIndicatorImg.setVisibility(GONE);
                mThreeIndicatorImg.setVisibility(VISIBLE);
                mFirstNameText.setTextColor(Color.parseColor("#666666"));
                mSecondNameText.setTextColor(Color.parseColor("#666666"));
                mThreeNameText.setTextColor(Color.parseColor("#ff5346"));
                mEmptyLogoImg.setBackgroundResource(R.drawable.empty_favorite);
                mEmptyHintText.setText("还没有收藏的话题哦\n点击话题内容页右上角...可收藏");
                mEmptyBtn.setVisibility(GONE);
                break;
        }

    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOnTabItemClickListener(boolean isMySelf, final OnTabItemClickListener listener) {
        this.isMySelf = isMySelf;
        // Re-applies the current tab so the empty texts match the new flag.
        setCurrentItem(mCurrentItem);
        if (isMySelf) {
            mFirstNameText.setText("我的话题");
            mSecondNameText.setText("我的回帖");
            mThreeNameText.setText("我的收藏");
            mThreeView.setVisibility(VISIBLE);
        } else {
            mFirstNameText.setText("TA的话题");
            mSecondNameText.setText("TA的回帖");
            // Other users get two tabs: the third view is hidden and gets no click listener below.
            mThreeView.setVisibility(GONE);
        }
        // A null listener still updates labels and empty texts, but leaves the tabs without click
        // handlers.
        if (listener != null) {
            mFirstView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State is updated before the listener runs, so getCurrentItem inside the
                    // callback already returns the new tab.
                    mCurrentItem = 0;
                    setCurrentItem(mCurrentItem);
                    listener.onTabItemClick(mCurrentItem);
                }
            });
            mSecondView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurrentItem = 1;
                    setCurrentItem(mCurrentItem);
                    listener.onTabItemClick(mCurrentItem);
                }
            });
            if (isMySelf) {
                mThreeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCurrentItem = 2;
                        setCurrentItem(mCurrentItem);
                        listener.onTabItemClick(mCurrentItem);
                    }
                });
            }
        }
    }

    /**
     * Changes the params in place and requests a layout pass.
     */
    public void setEmptyHeight(int height) {
        // The height is in pixels, and the width and any margins in the existing params are kept.
        mEmptyView.getLayoutParams().height = height;
        mEmptyView.requestLayout();
    }

    public void setEmptyView(boolean flag) {
        // True shows the empty panel; false removes it from layout.
        mEmptyView.setVisibility(flag ? VISIBLE : GONE);
    }

    public interface OnTabItemClickListener {
        void onTabItemClick(final int currentItem);
    }

    @OnClick(R.id.tab_empty_btn)
    public void onClick() {
        // Clicks while another tab is selected do nothing.
        if (mCurrentItem == 0) {
            if (UserUtil.isLogin()) {
                getContext().startActivity(new Intent(getContext(), CommunityPostActivity.class));
            } else {
                // Before a logged-out user is sent to login, the stored community type id is reset
                // to an empty string.
                PreferenceStore.putString("community_TYPE_ID", "");
                LoginActivity.start(getContext(), 5001);
            }
        }
    }
}

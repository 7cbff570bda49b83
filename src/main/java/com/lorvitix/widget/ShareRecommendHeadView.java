/*
 * Header that collapses or expands an introduction text and remembers the choice in the preference
 * key showview_share_recommend_tip. initView reads the key, defaulting to true so the text starts
 * expanded, and sets the text visibility and arrow icon to match. A click on
 * introduce_entry_layout, wired by ShareRecommendHeadView_ViewBinding, flips the state, stores it
 * and updates both views.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PreferenceStore;

import com.lorvitix.R;

public class ShareRecommendHeadView extends BaseLayout {

    @BindView(R.id.introduce_txt)
    public TextView introduceTxt;
    @BindView(R.id.status_img)
    public ImageView statusImg;

    /**
     * Mirrors the stored preference; it must match the visible state because the click handler
     * toggles from it.
     */
    private boolean isOpen = true;

    public ShareRecommendHeadView(Context context) {
        super(context);
    }

    public ShareRecommendHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        statusImg.setImageResource(R.drawable.icon_share_recommend_arrow_open);
        // This key must match the one written in onViewClicked, or the saved state would not be
        // read back.
        isOpen = PreferenceStore.getBoolean("showview_share_recommend_tip", true);
        if (isOpen) {
            introduceTxt.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.icon_share_recommend_arrow_open);
        } else {
            introduceTxt.setVisibility(View.GONE);
            statusImg.setImageResource(R.drawable.icon_share_recommend_arrow);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_recommend_head;
    }

    /**
     * Toggles the introduction text and the arrow icon, and writes the new state to the
     * preference.
     */
    @OnClick(R.id.introduce_entry_layout)
    public void onViewClicked() {
        if (isOpen) {
            isOpen = false;
            // The new state is stored before the views change, so the next initView restores what
            // the user last chose.
            PreferenceStore.putBoolean("showview_share_recommend_tip", isOpen);
            introduceTxt.setVisibility(View.GONE);
            statusImg.setImageResource(R.drawable.icon_share_recommend_arrow);
        } else {
            isOpen = true;
            PreferenceStore.putBoolean("showview_share_recommend_tip", isOpen);
            introduceTxt.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.drawable.icon_share_recommend_arrow_open);
        }
    }
}

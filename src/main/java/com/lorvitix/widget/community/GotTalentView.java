/*
 * Header that shows up to three ranked entries in three CommunityPostReplyTopView children and
 * colors their background by a type. init inflates the layout and binds the four views. initType
 * sets the color, and setTopThree hands list entries to the children with ranks 1, 2 and 3 and
 * hides the unused ones.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.CommunityPostReplyTopDetailInfos;

import java.util.List;

public class GotTalentView extends FrameLayout {
    @BindView(R.id.oneCommunityPostReplyTopView)
    CommunityPostReplyTopView mOneView;
    @BindView(R.id.twoCommunityPostReplyTopView)
    CommunityPostReplyTopView mTwoView;
    @BindView(R.id.threeCommunityPostReplyTopView)
    CommunityPostReplyTopView mThreeView;
    @BindView(R.id.ott_top_layout)
    View mBackgroundView;
    private int mPostReplyType;

    public GotTalentView(Context context) {
        super(context);
        init();
    }

    public GotTalentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GotTalentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent and added afterwards, so the fields are bound before the
        // layout is attached to this view.
        View view = View.inflate(getContext(), R.layout.head_communitypostreplytop, null);
        ButterKnife.bind(this, view);
        this.addView(view);

    }

    /**
     * 根据类型设置背景色
     *
     * @param type
     */
    public void initType(int type) {
        mPostReplyType = type;
        // Only types 1 and 2 set a color; any other type keeps the current background.
        switch (mPostReplyType) {
            case 1:
                mBackgroundView.setBackgroundColor(Color.parseColor("#E3493D"));
                break;
            case 2:
                mBackgroundView.setBackgroundColor(Color.parseColor("#2bb6ff"));
                break;
        }
    }

    public void setTopThree(List<CommunityPostReplyTopDetailInfos> infos) {
        // A null or empty list returns early and leaves the children showing what they showed
        // before.
        if (infos == null) {
            return;
        }

        int count = infos.size();
        if (count == 0) {
            return;
        }

        switch (count) {
            // With one entry only the first child stays visible; with two, the third is hidden.
            case 1:
                mOneView.setVisibility(View.VISIBLE);
                mOneView.setPostReplyTop(infos.get(0), 1);

                mTwoView.setVisibility(View.GONE);
                mThreeView.setVisibility(View.GONE);
                break;
            case 2:
                mOneView.setVisibility(View.VISIBLE);
                mOneView.setPostReplyTop(infos.get(0), 1);

                mTwoView.setVisibility(View.VISIBLE);
                mTwoView.setPostReplyTop(infos.get(1), 2);

                mThreeView.setVisibility(View.GONE);
                break;
            // Three or more entries: only the first three are used, e.g. a list of five shows
            // entries 0, 1 and 2 as ranks 1, 2 and 3 and ignores the rest.
            default:
                mOneView.setVisibility(View.VISIBLE);
                mOneView.setPostReplyTop(infos.get(0), 1);

                mTwoView.setVisibility(View.VISIBLE);
                mTwoView.setPostReplyTop(infos.get(1), 2);

                mThreeView.setVisibility(View.VISIBLE);
                mThreeView.setPostReplyTop(infos.get(2), 3);
                break;
        }
    }
}

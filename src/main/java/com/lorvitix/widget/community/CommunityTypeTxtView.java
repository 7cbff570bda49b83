/*
 * A clickable label for a section type that opens that section's screen. setPlateTypeText only
 * sets the text, while setClickInfo stores the id, a sex value and a flag and installs the click
 * handler. The view ignores taps until setClickInfo has been called, and each call replaces the
 * stored values and the listener.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.community.CommunityPlateActivity;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.utils.SexFilterUtils;
import app.util.UserUtil;

public class CommunityTypeTxtView extends FrameLayout {
    @BindView(R.id.type_btn)
    TextView typeBtn;

    private String mTypeId;
    private String mSectionSex;
    private boolean mIsFromIndex;

    public CommunityTypeTxtView(Context context) {
        super(context);
        init();
    }

    public CommunityTypeTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommunityTypeTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_communitytypetxt, this);
        ButterKnife.bind(this, view);
    }

    public void setPlateTypeText(String name) {
        typeBtn.setText(name);
    }

    public void setClickInfo(String type_id, String section_sex, boolean isFromTop) {
        mTypeId = type_id;
        mSectionSex = section_sex;
        mIsFromIndex = isFromTop;

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a type id the tap does nothing.
                if (TextUtils.isEmpty(mTypeId)) {
                    return;
                }

                // If SexFilterUtils reports the user's sex as restricted for this section, the tap
                // does nothing.
                if (SexFilterUtils.isSexRestricted(UserUtil.getSex(), mSectionSex)) {
                    return;
                }

                // The statistics event fires only when the flag is set; navigation follows in both
                // cases.
                if (mIsFromIndex) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "sqsy_bk");
                }

                CommunityPlateActivity.start(getContext(), mTypeId);
            }
        });
    }
}

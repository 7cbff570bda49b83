/*
 * Entry panel whose text items open WebTActivity pages. It follows the same token and agent
 * visibility rules as MakingAgentView. Each handled item pairs a title from string resources with
 * a page URL from UrlConfig. Clicks arrive through a ButterKnife click binding on a set of view
 * ids.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.UrlConfig;

public class MakingEntryView extends BaseLayout {
    public MakingEntryView(Context context) {
        super(context);
    }

    public MakingEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_making_enty;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    /**
     * Clicks are dispatched by the clicked view's id; an id that matches none of the cases below
     * does nothing.
     */
    @OnClick({2131297606, 2131297603, 2131297604, 2131297605})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three cases differ only in the resource title and the UrlConfig URL they pass to
            // WebTActivity.
            case R.id.making_entry_making_txt:
                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making),
                        UrlConfig.getInstance().getMakingInexHomeUrl());
                break;
            case R.id.making_entry_making_lower_txt:
                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_lower),
                        UrlConfig.getInstance().getMakingLowerUrl());
                break;
            case R.id.making_entry_making_share_txt:
                WebTActivity.startActivity(getContext(), getResources().getString(R.string.title_activity_making_share),
                        UrlConfig.getInstance().getShareHomeUrl());
                break;
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        // The view is hidden without a token or for non-agents, and this is re-checked on every
        // setData, since the data itself is not read.
        if (UserUtil.hasToken()) {
            if (UserUtil.isAgent()) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }
}

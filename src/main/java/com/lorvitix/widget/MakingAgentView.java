/*
 * View shown only to users who hold a token and are agents, and hidden otherwise. Visibility is
 * recomputed from UserUtil on every setData call, whatever data is passed.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.UserUtil;

import com.lorvitix.R;

public class MakingAgentView extends BaseLayout {
    public MakingAgentView(Context context) {
        super(context);
    }

    public MakingAgentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_making_agent;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        // Without a token the agent check is skipped and the view is hidden.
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

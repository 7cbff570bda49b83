/*
 * Banner view whose image height follows the screen width and whose rule area opens a web page.
 * ButterKnife binds searchStepImg and routes clicks on search_step_rule_layout to onViewClicked.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.UrlConfig;

public class SearchStepView extends BaseLayout {

    @BindView(R.id.search_step_img)
    public ImageView searchStepImg;

    public SearchStepView(Context context) {
        super(context);
    }

    public SearchStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_step;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // This keeps a 750:272 aspect ratio using integer maths; a 1080-px-wide screen gives
        // 1080*272/750 = 391 px. searchStepImg must already be bound when this runs.
        searchStepImg.getLayoutParams().height = CommonUtil.getScreenWidth() * 272 / 750;
    }

    @OnClick(R.id.search_step_rule_layout)
    public void onViewClicked() {
        WebTActivity.startActivity(getContext(), "如何轻松拿返利", UrlConfig.getInstance().getPage20190326bUrl());
    }
}

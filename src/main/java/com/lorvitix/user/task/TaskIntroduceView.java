/*
 * Introduction card in the task center. Its two rows, wired by the generated binder, open either
 * the Z-coin explanation web page or the Z-coin exchange screen.
 */
package com.lorvitix.user.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.UrlConfig;

/**
 * 任务中心 - 任务介绍
 */

public class TaskIntroduceView extends BaseLayout {

    public TaskIntroduceView(Context context) {
        super(context);
    }

    public TaskIntroduceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskIntroduceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_task_introduce;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @OnClick({R.id.task_introduce_z_coin_layout, R.id.task_introduce_z_exchange_layout})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; other ids do nothing, and the binder attaches this
        // handler only to these two rows.
        switch (view.getId()) {
            // The web page takes its title from the Zb_des string resource and its address from
            // UrlConfig.
            case R.id.task_introduce_z_coin_layout:
                //Z币说明
                WebTActivity.startActivity(getContext(), getResources().getString(R.string.Zb_des), UrlConfig.getInstance().getAppH5Page20160119Url());
                break;

            case R.id.task_introduce_z_exchange_layout:
                //Z币兑换
                MineJiFenBaoActivity.start(getContext());
                break;
        }
    }
}

/*
 * Shows a ranked list in a white pull-to-refresh ShowView, with an inflated header and a toolbar
 * text button. The LevelRankPresenter built in getPresenter supplies the adapter and drives
 * loading. init passes refresh and load-more gestures straight to the presenter, then asks it for
 * the first data. The presenter reports back through setAdapter, setFootNoMore and requestFinish.
 * The toolbar button opens the experience screen for logged-in users and the login screen
 * otherwise, and a LoginSuccessEvent restarts the initial request.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.ExperienceActivity;
import com.lorvitix.adapter.LevelRankAdapter;
import com.lorvitix.contract.LevelRankContract;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.presenter.impl.LevelRankPresenter;
import com.lorvitix.ui.activity.base.MVPActivity;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 等级排行
 */
public class LevelRankActivity extends MVPActivity<LevelRankContract.Presenter> implements LevelRankContract.View {

    @BindView(R.id.common_show_view)
    ShowView mShowView;
    @BindView(R.id.custom_toolbar_right_text)
    TextView mRightText;//我要上榜

    public static void start(final Context context) {
        context.startActivity(new Intent(context, LevelRankActivity.class));
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_text_toolbar_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public LevelRankContract.Presenter getPresenter() {
        return new LevelRankPresenter(self, this);
    }

    @Override
    public void init(final Bundle savedInstanceState) {
        mRightText.setText("我要上榜");

        mShowView.setBackgroundColor(Color.WHITE);
        // Load-more starts off, and requestFinish switches it off again after every load, so the
        // footer gesture stays disabled unless something else enables it.
        mShowView.setPullLoadEnable(false);
        mShowView.setDividerHeight(0);
        mShowView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                mPresenter.onLoadMore();
            }

            @Override
            public void onRefresh() {
                mPresenter.onRefresh();
            }
        });

        // The header is inflated without a parent and added as a list header before the first
        // request is made.
        final View view = View.inflate(self, R.layout.view_level_rank_head, null);
        mShowView.addHeaderView(view);

        mPresenter.initRequestData();
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
    }

    @Override
    public void onRetry() {
        mPresenter.onRetry();
    }

    @Override
    public void requestFinish() {
        // Ends the pull or footer animation, then shows the content layout whatever the result
        // was.
        mShowView.stop();

        mShowView.setPullLoadEnable(false);// 默认不可以上拉加载

        showContentView();
    }

    @Override
    public void setFootNoMore() {
        mShowView.setFootNoMore();
    }

    @Override
    public void setAdapter(final LevelRankAdapter levelRankAdapter) {
        mShowView.setAdapter(levelRankAdapter);
    }

    @OnClick(R.id.custom_toolbar_right_text)
    public void onClick(View view) {
        if (UserUtil.isLogin()) {
            ExperienceActivity.start(self);
        } else {
            // Login is started with request code 8004; a LoginSuccessEvent received by onEvent
            // below then reloads the ranking.
            LoginActivity.start(self, 8004);
        }
    }

    /**
     * Runs for each LoginSuccessEvent delivered to this subscriber and repeats the initial
     * request, so the list is loaded again after a login.
     */
    @Subscribe
    public void onEvent(final LoginSuccessEvent loginSuccessEvent) {
        mPresenter.initRequestData();
    }
}

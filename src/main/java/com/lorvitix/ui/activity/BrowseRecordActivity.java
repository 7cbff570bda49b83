/*
 * Lists the user's browse records in a pull-to-refresh ShowView under a fixed notice header,
 * leaving all loading to a BrowseRecordContract.Presenter. init sets up the list, shows the
 * loading view and triggers the first request. Refresh, load-more, retry, a toolbar double click
 * and a login event each call back into the presenter, which answers through the View methods such
 * as setAdapter, setNoMoreData and requestFinish. The toolbar's right text asks for confirmation
 * before clearing all records.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.BrowseRecordAdapter;
import com.lorvitix.contract.BrowseRecordContract;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import org.greenrobot.eventbus.Subscribe;

import presenter.BrowseRecordPresenter;

public class BrowseRecordActivity extends MVPActivity<BrowseRecordContract.Presenter> implements BrowseRecordContract.View {

    @BindView(R.id.common_show_view)
    public ShowView mShowView;

    /**
     * Without a token the user is sent to LoginActivity with 2011 instead of opening this screen.
     */
    public static void start(Context context){
        if(UserUtil.hasToken()){
            Intent intent = new Intent(context,BrowseRecordActivity.class);
            context.startActivity(intent);
        }else{
            LoginActivity.start(context,2011);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_browse_record_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 10 dp converted to pixels, used as padding on all four sides of the header.
        int tempPadding = DensityUtil.dpToPx(10);

        TextView headerView = new TextView(this);
        // The header spans the full screen width in pixels, so the notice wraps across the whole
        // list.
        headerView.setWidth(CommonUtil.getScreenWidth());
        headerView.setText("这里只记录你浏览的一折特卖商品,搜索结果里的站外商品并未记录");
        headerView.setPadding(tempPadding, tempPadding, tempPadding, tempPadding);
        headerView.setBackgroundColor(Color.parseColor("#fff6bd"));
        headerView.setTextColor(Color.parseColor("#666666"));
        headerView.setTextSize(12);
        // Adds 8 extra pixels between lines with a multiplier of 1.
        headerView.setLineSpacing(8, 1);
        mShowView.addHeaderView(headerView);
        mShowView.setGotoTopCount(5);
        mShowView.setDividerHeight(0);
        mShowView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Default values are reset before the presenter refresh, the same order used on a
                // toolbar double click.
                mShowView.refreshDefaultValue();
                mPresenter.onRefresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.onLoadMore();
            }
        });
        // The loading view stays until requestFinish switches to the content view.
        showLoadingView();
        mPresenter.initRequestData();
    }

    @Override
    public BrowseRecordContract.Presenter getPresenter() {
        // Creates a new presenter on each call, passing self as context and this activity as the
        // view.
        return new BrowseRecordPresenter(self, this);
    }

    @Override
    public void onRetry() {
        mPresenter.onRetry();
    }

    /**
     * Scrolls to the top, resets defaults and repeats the initial request, the same request that
     * init and a login success make.
     */
    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        mShowView.refreshDefaultValue();
        mPresenter.initRequestData();
    }

    @Override
    public void setAdapter(BrowseRecordAdapter adapter) {
        mShowView.setAdapter(adapter);
    }

    @Override
    public void setNoMoreData() {
        mShowView.setNoMoreData();
    }

    @Override
    public void setFootNoMore() {
        mShowView.setFootNoMore();
    }

    /**
     * Stops the list's refresh or load-more indicator and replaces the loading view with the
     * content.
     */
    @Override
    public void requestFinish() {
        mShowView.stop();
        this.showContentView();
    }

    @Override
    public void userExpired() {
        // An expired user only hides the list; nothing in this method starts a login.
        mShowView.setVisibility(View.GONE);
    }

    @OnClick(R.id.custom_toolbar_text_right)
    public void setClick(){
        // Only the positive button clears the records; the negative listener is empty, so cancel
        // clears nothing.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage("确定要清空全部浏览记录吗？");
        confirmDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                mPresenter.clearBrowseRecord();
            }
        });
        confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {
            }
        });
        confirmDialog.show(getSupportFragmentManager(),TAG);
    }

    /**
     * After a successful login the records are requested again from the start.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event){
        mPresenter.initRequestData();
    }
}

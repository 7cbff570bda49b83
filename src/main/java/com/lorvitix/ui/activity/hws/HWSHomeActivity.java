/*
 * Shows a scrolling list page for one editor, whose id arrives as an intent extra, with an image
 * header and a detail header above the list items. init builds the list, both headers and a scroll
 * listener, then asks the presenter to load data through the shared parameter object from
 * getParamDetail(). The presenter receives the list view and adapter, and updateHead is the
 * callback that fills both headers. The toolbar background fades between transparent and a
 * translucent color as the detail header scrolls, and updateAlpha computes that fade. The EventBus
 * registration made in init is released in onDestroy.
 */
package com.lorvitix.ui.activity.hws;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.HWSAdapter;
import com.lorvitix.contract.HWSHomeContract;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.entity.HWSEditorDetail;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.model.impl.HWSHomeModel;
import com.lorvitix.presenter.impl.HWSHomePresenter;
import com.lorvitix.ui.activity.base.MVPHWSActivity;
import app.util.ToastUtil;
import app.util.ColorUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util2.DensityUtil;
import app.util.AppInfo;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.ShortCutView;
import com.lorvitix.widget.hws.HWSHomeDetailHeadView;
import com.lorvitix.widget.hws.HWSHomeHeadView;

import java.util.ArrayList;

public class HWSHomeActivity extends MVPHWSActivity<HWSHomeContract.Presenter> implements HWSHomeContract.View, PullRefreshListView.IXListViewListener {

    @BindView(R.id.seminar_toolbar_view)
    RelativeLayout mToolbarView;
    @BindView(R.id.hws_web_more_view)
    ShortCutView mShortCutView;
    @BindView(R.id.hws_listView)
    ShowView mShowView;

    private HWSAdapter mAdapter;

    private HWSHomeHeadView mHeadView;
    private HWSHomeDetailHeadView mHeadDetailView;

    //渐变高度
    private int mShadeHeight = 0;

    public static void start(Context context, String editorId) {
        // An empty or null id returns without starting anything, so the page is never opened
        // without an editor id.
        if (TextUtils.isEmpty(editorId)) return;
        Intent starter = new Intent(context, HWSHomeActivity.class);
        starter.putExtra("hws_editor_id", editorId);
        context.startActivity(starter);
    }

    @Override
    public HWSHomePresenter getPresenter() {
        return new HWSHomePresenter(this, new HWSHomeModel());
    }

    @OnClick(R.id.hws_back_btn)
    public void back() {
        finish();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean hasStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hwshome;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so each instance that registers here is removed
        // again when it is destroyed.
        EventBusHelper.getInstance().register(self);
        //初始化参数
        getParamDetail().setId(getIntent().getStringExtra("hws_editor_id"));
        // initNavBar runs before the scroll listener exists, so the toolbar is already transparent
        // before the first scroll event.
        initNavBar();
        mAdapter = new HWSAdapter(new ArrayList<HWSDetail>(), 2001);
        // Plain pull-to-refresh and load-more are switched off here, while the image header pull
        // is turned on a few lines below.
        mShowView.setPullLoadEnable(false);
        mShowView.setPullRefreshEnable(false);

        //设置下拉头部
        int valueHead = DensityUtil.dp2px(275 - 36);
        int valueHeadFoot;
        // The footer height is the screen height, unless the screen is not taller than the 239dp
        // header. In that case it is the header plus 100dp. For example, at 3x density the header
        // is 717px, so a 1920px screen gets 1920.
        if (ScreenUtils.getScreenHeight() <= valueHead) {
            valueHeadFoot = valueHead + DensityUtil.dp2px(100);
        } else {
            valueHeadFoot = ScreenUtils.getScreenHeight();
        }
        mShowView.setImgHeaderHeight(valueHead, valueHeadFoot);
        mShowView.setPullImgRefreshEnable(true);
        RelativeLayout headView = mShowView.getImgHeaderLayout();
        // The image header view goes inside the layout the list provides, while the detail view is
        // a regular list header that scrolls with the items.
        mHeadView = new HWSHomeHeadView(self);
        headView.addView(mHeadView);
        //设置导航头部
        mHeadDetailView = new HWSHomeDetailHeadView(self);
        mShowView.addHeaderView(mHeadDetailView);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The fade distance is the detail header's top minus 49dp, so it shrinks as the
                // header scrolls up toward the toolbar.
                int alpha = mHeadDetailView.getTop() - DensityUtil.dp2px(49);
                // isStick becomes true once the first visible position is past every header view,
                // which forces full color. For example, with 2 headers this happens when position
                // 2 or later is first.
                boolean isStick = firstVisibleItem > mShowView.getHeaderViewsCount() - 1;
                updateAlpha(alpha, isStick);
            }
        });
        //加载数据
        showFullScreenProgressBar();
        mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
    }

    /**
     * 初始化导航栏
     */
    private void initNavBar() {
        //初始化导航栏
        mShortCutView.showAllMainMenu();
        // From API 21 on, the toolbar is padded down by the status bar height so its content sits
        // below the status bar; older versions get no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbarView.setPadding(0, AppInfo.getStatusBarHeight(self), 0, 0);
        }
        //渐变高度
        mShadeHeight = DensityUtil.dp2px(275 - 49 - 36);
        updateAlpha(mShadeHeight, false);
    }

    @Override
    public void onRefresh() {
        // Without network a toast is shown and stop() ends the pull on the list, since no request
        // is sent.
        if (ScreenUtils.isNetworkAvailable()) {
            // The loading flag blocks a second request while one is marked in flight, and refresh
            // plus page 1 tell the load path to start over.
            if (!getParamDetail().isLoading()) {
                getParamDetail().setLoading(true);
                getParamDetail().setRefresh(true);
                getParamDetail().setPage(1);
                mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
            }
        } else {
            ToastUtil.showResource(R.string.network_bad);
            mShowView.stop();
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, there is no network check here, and the refresh flag and page are left
        // as they are, so the next page follows the current one.
        if (!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
        }
    }

    @Override
    public void updateHead(HWSEditorDetail editorDetail) {
        //重新加载完成,可以显示
        mShowView.setVisibility(View.VISIBLE);
        mToolbarView.setVisibility(View.VISIBLE);
        //更新头部
        mHeadView.setData(editorDetail);
        //更新主导航与编辑精选
        mHeadDetailView.setData(editorDetail);
    }

    /**
     * 更新透明度
     *
     * @param alpha    渐变距离
     * @param isStatic true 表示完全显示 false 表示动态
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void updateAlpha(int alpha, boolean isStatic) {
        // Worked case with mShadeHeight at 570px (190dp at 3x): alpha 285 gives (570-285)/570 =
        // 0.5. An alpha of 570 or above gives 0, which is transparent. A negative alpha gives more
        // than 1 and is clamped to 1. When isStatic is true the fade is skipped and the value is
        // 1.
        float alphanum = 0.0f;
        if (!isStatic) {
            if (alpha <= mShadeHeight) {
                if (mShadeHeight > alpha) {
                    float v = mShadeHeight - alpha;
                    alphanum = v * 1.0f / mShadeHeight;
                }
                if (alphanum < 0.0f) {
                    alphanum = 0.0f;
                }
                if (alphanum > 1.0f) {
                    alphanum = 1.0f;
                }
            }
        } else {
            alphanum = 1.0f;
        }
        //设置导航栏背景
        int color = ColorUtils.getGradientColor(this, alphanum, android.R.color.transparent, R.color.twenty_transparent);
        mToolbarView.setBackgroundColor(color);
    }

    @Override
    public void onRetry() {
        //隐藏无网络界面并重新加载
        showNoWifi(false);
        showFullScreenProgressBar();
        // Retry reuses the same parameter object from getParamDetail() instead of resetting its
        // page or flags.
        mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy matches the register call made in init.
        EventBusHelper.getInstance().unregister(self);
        super.onDestroy();
    }
}

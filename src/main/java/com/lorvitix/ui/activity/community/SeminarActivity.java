/*
 * Shows one seminar's detail header above a paged, sortable list of topics, loaded through
 * SeminarPresenter. start() puts the subject id in the intent. init() reads it into mParamDetail,
 * builds the toolbar, both filter bars and the list, then asks the presenter to load; the
 * presenter answers through updateHeadData, updateData, noMore and noNetwork. Two filter bars are
 * kept in step: one scrolls inside the list as a header, the other floats over the list, and the
 * scroll listener decides which one shows and how opaque the toolbar is. The activity is on the
 * event bus from init() until onDestroy(), so it can reload after login.
 */
package com.lorvitix.ui.activity.community;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.community.CommunityPostActivity;
import com.lorvitix.adapter.CommunityAdapter;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.SeminarPresenter;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.ui.view.ISeminarView;
import com.lorvitix.utils.OnDoubleClickListener;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import com.lorvitix.utils.TextFormatUtils;
import app.util.UserUtil;
import app.util.ColorUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util2.DensityUtil;
import app.util.AppInfo;
import com.lorvitix.widget.FilterView;
import com.lorvitix.widget.MultiStateView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.CommunityHeadSeminarDetailView;
import com.lorvitix.widget.community.CommunityHeadSeminarView;
import com.lorvitix.widget.community.SeminarFilterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 专场详情界面
 */
public class SeminarActivity extends MVPActivity<SeminarPresenter> implements ISeminarView, PullRefreshListView.IXListViewListener {
    /**
     * Built in code and added as a list header, unlike mFilterView, which is the bound floating
     * bar; every tab change on one is copied to the other.
     */
    private SeminarFilterView headerFilterView;
    @BindView(R.id.community_seminar_show_view)
    ShowView mShowView;
    @BindView(R.id.community_seminar_filter_view)
    SeminarFilterView mFilterView;
    private CommunityAdapter mAdapter;
    private ParamDetail mParamDetail;
    /**
     * The adapter holds this same list, so updateData changes it in place and then notifies;
     * replacing the reference would leave the adapter on the old list.
     */
    private List<CommunityTopicDetail> listData = new ArrayList<>();
    @BindView(R.id.seminar_toolbar_view)
    RelativeLayout mToolbarView;
    @BindView(R.id.seminar_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.seminar_attent_txt)
    TextView mAttentTxt;
    @BindView(R.id.seminar_title_txt)
    TextView mTitleTxt;

    /**
     * Stays null until updateHeadData runs, and the discuss button does nothing until then.
     */
    private CommunitySeminarDetailInfos mSeminarDetaiInfos;

    //滚动过滤栏高度
    private int mSwitchFilterHeight = 0;
    //自动滚滑动超过某个高度的时候，就会按照超过的高度来设置透明度
    private int mShadeHeight = 0;

    private CommunityHeadSeminarView mHeadView;
    private CommunityHeadSeminarDetailView mHeadDetailView;

    /**
     * The extra key must match the one init() reads into mParamDetail.
     */
    public static void start(Context context, String subject_id) {
        Intent intent = new Intent(context, SeminarActivity.class);
        intent.putExtra("PARAM_SUBJECT_ID", subject_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seminar;
    }

    @Override
    public SeminarPresenter getPresenter() {
        return new SeminarPresenter(self, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy().
        EventBusHelper.getInstance().register(self);
        mParamDetail = new ParamDetail();
        mParamDetail.setSubject_id(getIntent().getStringExtra("PARAM_SUBJECT_ID"));
        initNavBar();
        initFilterView();
        initListView();
        // The sort is set on both the request and the adapter so they agree; both filter listeners
        // keep them in step later.
        mParamDetail.setSort("most");
        mAdapter.setSort("most");
        // With no network nothing is requested, and the base class state view shows the no-network
        // page.
        if (ScreenUtils.isNetConnected()) {
            mPresenter.load(mParamDetail);
        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
        }
    }

    private void initNavBar() {
        // toolbar处理
        mSwitchFilterHeight = DensityUtil.dp2px(48.0F);
        // From Lollipop the toolbar is padded by the status bar height, so the switch height grows
        // to match: for example 48dp at density 3 is 144px, plus a 72px status bar gives 216px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbarView.setPadding(0, AppInfo.getStatusBarHeight(self), 0, 0);
            mSwitchFilterHeight = DensityUtil.dp2px(48.0F) + AppInfo.getStatusBarHeight(self);
        }
        // This 210dp matches the image header height used in initListView and checkData.
        mShadeHeight = DensityUtil.dp2px(210.0F);
        //返回
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 参与讨论
        mAttentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to hand on until the header data has arrived.
                if (mSeminarDetaiInfos == null) {
                    return;
                }
                // 设置专场详情的值都带到下一个界面
                PreferenceStore.put("community_seminar_detail", JsonUtil.toJson(mSeminarDetaiInfos));
                // The detail is stored as JSON in PreferenceStore and read back into the intent
                // extra, and onDestroy empties it. A logged-out user goes to login with request
                // code 5002 instead, and the LoginSuccessEvent handler then reloads.
                if (UserUtil.isLogin()) {
                    Intent intent = new Intent(self, CommunityPostActivity.class);
                    intent.putExtra("community_seminar_detail", PreferenceStore.get("community_seminar_detail", ""));
                    startActivity(intent);
                } else {
                    LoginActivity.start(self, 5002);
                }
            }
        });
        // 双击返回顶部
        mToolbarView.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                // A double tap scrolls to the top and, if online, reloads page 1 through onRetry.
                mShowView.setSelection(0);
                onRetry();
            }
        }));
        //初始化顶部	透明度
        updateAlpha(mShadeHeight, false);
    }

    /**
     * 初始化过滤栏
     */
    private void initFilterView() {
        headerFilterView = new SeminarFilterView(this);

        // A tab on the in-list bar copies the tab to the floating bar, updates the sort on request
        // and adapter, and reloads from page 1.
        headerFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            public void onItemClick(int position, FilterView.FilterBean filterBean) {
                mFilterView.setCurrentTab(position);
                mParamDetail.setSort(filterBean.getSort());
                mAdapter.setSort(filterBean.getSort());
                if (ScreenUtils.isNetConnected()) {
                    headerFilterView.hideEmpty();
                    loadData(false);
                } else {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
                }
            }
        });
        mFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            public void onItemClick(int position, FilterView.FilterBean filterBean) {
                headerFilterView.setCurrentTab(position);
                // This one also jumps to the top, so the list restarts at its headers for the new
                // sort.
                mShowView.setSelection(0);
                mParamDetail.setSort(filterBean.getSort());
                mAdapter.setSort(filterBean.getSort());
                if (ScreenUtils.isNetConnected()) {
                    headerFilterView.hideEmpty();
                    loadData(false);
                } else {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
                }
            }
        });
    }

    private void initListView() {
        mShowView.setXListViewListener(this);
        mShowView.setAutoLoadMoreEnable(true);
        mShowView.setGotoTopCount(5);
        mAdapter = new CommunityAdapter(listData);
        // List pull-to-refresh is off; the image header's pull refresh is enabled further down.
        mShowView.setAutoDetectionIsMore(false);
        mShowView.setPullRefreshEnable(false);
        // 下拉背景高度
        int imageHeight = DensityUtil.dp2px(210.0F);
        // When the screen is no wider than 210dp the image is 100dp wider than it is tall;
        // otherwise it spans the screen, e.g. 1080px wide against a 630px height gives 1080.
        int ivWidth = ScreenUtils.getScreenWidth() <= imageHeight ?
                DensityUtil.dp2px(100.0F) + imageHeight : ScreenUtils.getScreenWidth();
        mShowView.setImgHeaderHeight(imageHeight, ivWidth);
        mShowView.setPullImgRefreshEnable(true);
        RelativeLayout imgHeaderView = mShowView.getImgHeaderLayout();
        mHeadView = new CommunityHeadSeminarView(self);
        imgHeaderView.addView(mHeadView);
        mHeadDetailView = new CommunityHeadSeminarDetailView(self);
        // Headers are added detail first, then the in-list filter; the scroll listener counts on
        // them as the first getHeaderViewsCount() positions.
        mShowView.addHeaderView(mHeadDetailView);
        mShowView.addHeaderView(headerFilterView);
        mShowView.setAdapter(mAdapter);
        // 处理滚动效果
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.d(TAG, "firstVisibleItem：" + firstVisibleItem);
                // filter 视图的滚动数值
                int scrollY = headerFilterView.getTop();

                // 列表内的过滤栏未滚到顶部时隐藏悬浮的过滤栏
                if (scrollY > mSwitchFilterHeight && firstVisibleItem <= mShowView.getHeaderViewsCount() - 1) {
                    mFilterView.setVisibility(View.GONE);
                } else {
                    mFilterView.setVisibility(View.VISIBLE);
                }
                //header被完全的划出,需要将顶部的透明度设为最大
                updateAlpha(scrollY, firstVisibleItem > mShowView.getHeaderViewsCount() - 1 ? true : false);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
    }

    /**
     * 颜色从暗到亮
     *
     * @param scrollY
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void updateAlpha(int scrollY, boolean fullColor) {
        // fullColor gives 1. Otherwise alpha stays 0 when scrollY is above mShadeHeight, is 1 at
        // or below the switch height, and between the two is (mShadeHeight - scrollY) /
        // mShadeHeight, e.g. 630px and 315px give 0.5. The first call from initNavBar passes
        // mShadeHeight, so the toolbar starts clear and the title hidden.
        float alpha = fullColor ? 1 : 0;
        if (!fullColor) {
            if (scrollY <= mShadeHeight) {
                if (scrollY <= mSwitchFilterHeight) {
                    alpha = 1 * 1f;
                } else if (mShadeHeight > scrollY) {
                    alpha = 1 * ((mShadeHeight - scrollY) * 1f / mShadeHeight);
                } else {
                    alpha = 0;
                }
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 1) {
                    alpha = 1;
                }
            }
        }
        // The title fades with the toolbar and is removed from layout when fully clear.
        if (alpha > 0f) {
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitleTxt.setAlpha(alpha);
        } else {
            mTitleTxt.setVisibility(View.GONE);
        }
        // The background mixes transparent and the primary color by the same alpha.
        mToolbarView.setBackgroundColor(ColorUtils.blend(this, alpha, android.R.color.transparent, R.color.primary));
    }

    @Override
    public boolean hasStatusBar() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull refresh reloads page 1 with the refresh flag set.
        loadData(true);
    }

    /**
     * 刷新数据
     *
     * @param isRefresh
     */
    private void loadData(boolean isRefresh) {
        // Each reload resets to page 1 and to the content state; the flag tells the request
        // whether it came from a refresh or a sort change.
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        mShowView.refreshDefaultValue();
        mParamDetail.setPage(1);
        mParamDetail.setRefresh(isRefresh);
        mPresenter.load(mParamDetail);
    }

    @Override
    public void onLoadMore() {
        // Sends the current parameters unchanged; nothing here sets the next page.
        mPresenter.load(mParamDetail);
    }

    @Override
    public void updateData(List data) {
        // Loading stops before the data check, so a null result still ends the spinner and leaves
        // the list as it was.
        mShowView.stop();
        LogUtils.d(TAG, "updateData:" + ((data != null) ? data.size() : 0));
        if (data != null) {
            // Page 1 replaces the list; any other page appends.
            if (mParamDetail.getPage() == 1) {
                listData.clear();
            }
            listData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateHeadData(CommunitySeminarDetailInfos info) {
        // The discuss button appears only now that there is a detail to pass on.
        mAttentTxt.setVisibility(View.VISIBLE);
        mSeminarDetaiInfos = info;
        mHeadView.setData(info);
        mHeadDetailView.setData(info);
        mTitleTxt.setText(TextFormatUtils.format(info.getTitle()));
    }

    @Override
    public void noMore() {
        // At the end of data, checkData shows the empty view if no topics were loaded.
        mShowView.setNoMore(true);
        checkData();
    }

    @Override
    public void noNetwork() {
        mShowView.stop();
    }

    private void checkData() {
        if (ListUtils.isEmpty(listData)) {
            mShowView.setSelection(0);
            //设置空视图的高度
            int headerFilterHeight = ScreenUtils.getScreenHeight() - DensityUtil.dp2px(40.0F) - AppInfo.getStatusBarHeight(self) - DensityUtil.dp2px(210.0F);
            headerFilterView.showEmptyView(headerFilterHeight);
            mShowView.setNoMoreData();
        } else {
            headerFilterView.hideEmpty();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no bus event reaches the activity while it is being destroyed.
        EventBusHelper.getInstance().unregister(self);
        // 设置为空，退出专场页面时清空缓存
        PreferenceStore.put("community_seminar_detail", "");
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        // Clears any empty view before reloading so it doesn't linger over new results.
        if (ScreenUtils.isNetConnected()) {
            headerFilterView.hideEmpty();
            onRefresh();
        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
        }
    }

    //用于登陆成功刷新数据的
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // After login the list returns to the top and page 1 is loaded again.
        if (ScreenUtils.isNetConnected()) {
            headerFilterView.hideEmpty();
            mShowView.setSelection(0);
            onRefresh();
        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
        }

    }

    //用于登出成功刷新数据的
    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        // Logout only redraws the loaded rows; nothing is fetched.
        mAdapter.notifyDataSetChanged();
    }
}

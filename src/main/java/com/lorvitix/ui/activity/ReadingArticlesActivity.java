/*
 * Shows article categories as tabs under a header, and hands pull-to-refresh to whichever tab is
 * showing. On init the header task is loaded, and onRetry builds the tabs from a cached category
 * JSON. Each category gets one ReadArticlesJYHItemFragment, kept in mTabItems and wired through a
 * ViewPager to the TabLayout. A pull, a toolbar double click, a login or a matching GotoTopEvent
 * all go through refreshCurrentItem, and the spinner closes only when a SwipeRefreshFinishEvent
 * arrives. Other bus events update the header totals, switch tabs, rebuild the tabs, or reload the
 * header after binding.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.contract.ReadingArticlesContract;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.entity.SortDetail;
import com.lorvitix.entity.SortDetailInfos;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.BindRidEvent;
import com.lorvitix.event.GotoTopEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.ReadingActiclesHeadEvent;
import com.lorvitix.event.ReadingArticlesReloadEvent;
import com.lorvitix.event.ReadingArticlesSwitchTabEvent;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.ui.fragment.ReadArticlesJYHItemFragment;
import com.lorvitix.widget.ReadingArticlesHeadView;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.detail.ReadingArticlesSortModel;

import presenter.ReadingArticlesPresenter;

/**
 * 爆料列表
 */
public class ReadingArticlesActivity extends MVPActivity<ReadingArticlesPresenter> implements
        ReadingArticlesContract.View {
    @BindView(R.id.swipRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout mBarLayout;
    @BindView(R.id.readingArticlesHeadView)
    public ReadingArticlesHeadView mHeadView;
    @BindView(R.id.slidingTabLayout)
    public TabLayout mTabLayout;//TabLayout控件
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;//内容区域，用ViewPager 是为了和TabLayout关联
    /**
     * Handler bound to the thread that creates the activity; used only for the delayed header
     * reload in onEvent(BindRidEvent).
     */
    private final Handler handler = new Handler();
    /**
     * Tab titles and fragments in pager order. refreshCurrentItem indexes it by the pager's
     * current item, so it must match the adapter built in initTab.
     */
    private final List<TabItem> mTabItems = new ArrayList<>();

    /**
     * Rebuilds every tab from the category list cached under "jyh2_classify". mTabItems is cleared
     * first, so a reload does not duplicate tabs; when the parsed list is empty nothing changes
     * and only an error is logged.
     */
    private void initTab()
    {
        String sortStr = PreferenceStore.getString("jyh2_classify", "");
        // Fallback when nothing is cached: six fixed categories, the first with id 0.
        if (TextUtils.isEmpty(sortStr)) {//默认的分类
            sortStr = "{\"list\":[{\"id\":0,\"cname\":\"全部\"},{\"id\":12,\"cname\":\"爆料\"},{\"id\":1,\"cname\":\"男装女装母婴\"},{\"id\":10,\"cname\":\"美食美妆鞋包\"}," +
                    "{\"id\":8,\"cname\":\"数码家居配饰\"},{\"id\":9,\"cname\":\"文体&中老年\"}]}";
        }
        LogUtils.debug(TAG, "getCacheSortData:" + sortStr);
        SortDetail sortDetail = JsonUtil.parseObject(SortDetail.class, sortStr);
        List<SortDetailInfos> sortDataList = sortDetail.getList();
        if (!RowGrouper.isEmpty(sortDataList)) {
            mTabItems.clear();
            for (int i = 0; i < sortDataList.size(); i++) {
                SortDetailInfos sortInfos = sortDataList.get(i);
                // Each category records its own position; for example, the third entry gets index
                // 2.
                sortInfos.setIndex(i);
                mTabItems.add(new TabItem(sortInfos.getCname(),
                        ReadArticlesJYHItemFragment.newInstance("jyh", sortInfos.getId())));
            }
            // Keeps every other tab alive, so switching tabs does not recreate fragments; with six
            // categories the limit is 5. With one category the value is 0, which ViewPager raises
            // to its minimum of 1.
            mViewPager.setOffscreenPageLimit(sortDataList.size() - 1);
            // A new adapter replaces any previous one. setViewPager then binds the tab strip to it
            // before the first tab is selected.
            mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTabItems));
            mTabLayout.setViewPager(mViewPager);
            mTabLayout.setCurrentTab(0);
            mTabLayout.notifyDataSetChanged();
        } else {
            LogUtils.error(TAG, "sortLists为空");
        }
    }

    /**
     * Opens this screen only when a token exists; otherwise the login screen opens instead, with
     * request value 1001.
     */
    public static void start(Context context) {
        if (UserUtil.hasToken()) {
            Intent intent = new Intent(context, ReadingArticlesActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context, 1001);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshCurrentItem();
            }
        });

        // Pull-to-refresh only while the app bar is fully expanded
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses. A
                // value such as -40 therefore disables the pull gesture until the bar is expanded
                // again.
                mRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });

        // Loads the header task once at start; the result is dropped if the activity is already
        // finishing.
        ReqHelper.getInstance().loadTypeTwoForced(self, new ResponseCallback() {
            @Override
            public void onResponse(LimitTaskDetail detail) {
                if (isFinishing()) {
                    return;
                }
                mHeadView.setData(detail);
            }
        });
        // Builds the tabs, or shows the offline view when there is no network.
        onRetry();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadingActiclesHeadEvent event) {
        // Copies the two counts carried by the event into the header totals.
        mHeadView.setTotalTxt(event.getZB_uid_count(), event.getToday_count());
    }

    @Override
    public void onRetry() {
        // With a connection, the content view replaces any offline view before the tabs are built.
        // Without one, a toast and the no-network view are shown and no tabs are created.
        if (CommonUtil.isNetworkConnected()) {
            showContentView();
            initTab();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
            showNoWifi();
        }
    }

    public void refreshCurrentItem() {
        // Expands the app bar first, which also re-enables the pull gesture through the offset
        // listener above.
        mBarLayout.setExpanded(true);
        // Does nothing when no tabs exist. The fragment is picked by the pager's current index, and every
        // tab fragment must be a ReadArticlesJYHItemFragment.
        if (mTabItems.isEmpty()) {
            mRefreshLayout.finishRefresh();
            return;
        }
        ReadArticlesJYHItemFragment fragment = (ReadArticlesJYHItemFragment) mTabItems.get(mViewPager.getCurrentItem()).fragment;
        fragment.doRefresh();
    }

    @Override
    public ReadingArticlesPresenter getPresenter() {
        // Builds the presenter with a fresh sort model each time it is called.
        return new ReadingArticlesPresenter(this, new ReadingArticlesSortModel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwipeRefreshFinishEvent event) {
        // Closes the refresh spinner, whether it was started by a pull or by refreshCurrentItem.
        mRefreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        // Reloads the visible tab once a login succeeds.
        refreshCurrentItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadingArticlesSwitchTabEvent event) {
        mViewPager.setCurrentItem(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GotoTopEvent event) {
        // Only events flagged "read_articles" refresh this screen; other flags are ignored.
        if (event.getFlag().equals("read_articles")) {
            refreshCurrentItem();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadingArticlesReloadEvent event) {
        // Rebuilds every tab and fragment, which also resets the selection to the first tab.
        initTab();
    }

    @Subscribe
    public void onEvent(BindRidEvent event)
    {
        // Ignores null events, and events that arrive once the activity is gone or closing.
        if (event == null)
        {
            return;
        }
        if (self == null || self.isFinishing())
        {
            return;
        }
        // Hide the bind prompt, then reload the header task shortly after
        mHeadView.getLimitTaskView().updateBindVisibility(View.GONE);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Rechecked because the activity may have closed during the 500 ms delay.
                if (self == null || self.isFinishing())
                {
                    return;
                }
                ReqHelper.getInstance().loadTypeTwo(self,null);
            }
        }, 500L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readingarticles;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.toolbar_right_search_layout;
    }

    @Override
    public void onToolbarDoubleClick() {
        // Double-tapping the toolbar reloads the visible tab.
        refreshCurrentItem();
    }

    @OnClick(R.id.toolbar_search_btn)
    public void searchClick() {
        SearchReadActivity.start(self);
    }
}

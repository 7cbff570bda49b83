/*
 * Loads a category list through the presenter and builds one tab per category. Each tab is an
 * HWSItemFragment page in a ViewPager, shown by a SlidingTabLayout. init runs onRetry, which
 * requests the categories only when the network is available and otherwise shows the no-network
 * view. The presenter's results come back through initCate. A toolbar double-click posts a refresh
 * event for the visible page, and the search button opens SearchHWSActivity.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.contract.HWSContract;
import com.lorvitix.entity.HWSCateDetailInfos;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.HWSItemRefreshEvent;
import com.lorvitix.presenter.impl.HWSPresenter;
import com.lorvitix.ui.activity.hws.SearchHWSActivity;
import com.lorvitix.utils.ListUtils;
import app.util.ToastUtil;
import com.lorvitix.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 好物社
 * </p>
 */

public class HWSFragment extends MVPFragment<HWSContract.Presenter> implements HWSContract.View {

    @BindView(R.id.hws_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.hws_view_pager)
    ViewPager mViewPager;

    @Override
    public HWSContract.Presenter getPresenter() {
        return new HWSPresenter(self, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hws;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The first load goes through the same path as a retry.
        onRetry();
    }

    @Override
    public boolean hasToolBar() {
        return true;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_hws2_toolbar_layout;
    }

    @Override
    public void initCate(List<HWSCateDetailInfos> recList) {
        // 初始化 Cate
        if (ListUtils.isEmpty(recList)) {
            showEmptyView("没有内容哦~");
        } else {
            mTabLayout.setVisibility(android.view.View.VISIBLE);
            int size = recList.size();
            String[] titles = new String[size];
            List<TabItem> tabItems = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                HWSCateDetailInfos item = recList.get(i);
                titles[i] = item.getName();
                // Each page gets the category id and its tab index, the same index that
                // onToolbarDoubleClick later posts.
                tabItems.add(new TabItem(item.getName(), HWSItemFragment.newInstance(item.getId(), i)));
            }
            // Keeps every page but the visible one alive offscreen. With a single category the
            // value is 0, which ViewPager raises to its minimum of 1.
            mViewPager.setOffscreenPageLimit(size - 1);
            mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabItems));
            mTabLayout.setViewPager(mViewPager, titles);
        }
    }

    @Override
    public void finish() {

    }

    @Override
    public void onRetry() {
        // 加载数据
        if (ScreenUtils.isNetworkAvailable()) { // 网络不异常
            showLoadingView();
            mPresenter.loadCateData();
        } else {
            ToastUtil.show(R.string.network_bad);
            showNoWifi();
        }
    }

    @Override
    public void onToolbarDoubleClick() {
        // Carries the index of the page in view, so only the matching item fragment needs to act
        // on it.
        EventBus.getDefault().post(new HWSItemRefreshEvent(mViewPager.getCurrentItem()));
    }

    @OnClick(R.id.toolbar_jyh_search_btn)
    void searchClick() {
        SearchHWSActivity.start(self);
    }

}

/*
 * Shows a row of category tabs. At start it checks the network, shows a loading view and asks the
 * presenter for category data. initCate, the contract's view callback, turns that list into one
 * tab title and one HWSItemFragment per entry, in a ViewPager tied to the SlidingTabLayout.
 * Without a network it shows a toast and the no-network view. A toolbar double-tap sends the
 * selected tab index over EventBus.
 */
package com.lorvitix.ui.activity.hws;

import android.content.Context;
import android.content.Intent;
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
import com.lorvitix.ui.activity.base.MVPHWSActivity;
import com.lorvitix.ui.fragment.HWSItemFragment;
import com.lorvitix.utils.ListUtils;
import app.util.ToastUtil;
import com.lorvitix.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: HWS分类Tab页面
 */
public class HWSActivity extends MVPHWSActivity<HWSContract.Presenter> implements HWSContract.View {
    @BindView(R.id.hws_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.hws_view_pager)
    ViewPager mViewPager;

    /**
     * Launches the screen with no extras; everything it shows is loaded after start.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HWSActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The first load goes through onRetry, so it and every later retry share the same network
        // check.
        onRetry();
    }

    @Override
    public HWSPresenter getPresenter() {
        return new HWSPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hws;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_hws_toolbar_layout;
    }

    /**
     * 初始化Cate
     * @param list 数据源
     */
    @Override
    public void initCate(List<HWSCateDetailInfos> list) {
        // A null or empty list shows the empty view and leaves the tab layout's visibility as it
        // was.
        if (ListUtils.isEmpty(list)) { //无数据
            showEmptyView("没有内容哦~");
        } else { //显示Tab
            mTabLayout.setVisibility(android.view.View.VISIBLE);
            //控件赋值
            int size = list.size();
            String[] titles = new String[size];
            List<TabItem> tabItems = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                HWSCateDetailInfos infos = list.get(i);
                titles[i] = infos.getName();
                // Each fragment gets its category id and its position i, which is the index the
                // pager uses for that page.
                tabItems.add(new TabItem(infos.getName(), HWSItemFragment.newInstance(infos.getId(), i)));
            }
            // Keeps every page alive, e.g. 4 categories give a limit of 3, so all four fragments
            // stay loaded; one category gives 0, which ViewPager raises to its default of 1.
            mViewPager.setOffscreenPageLimit(size - 1); //缓存fragment数量
            mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabItems));  //viewpager赋值
            mTabLayout.setViewPager(mViewPager, titles); //tabLayout赋值
        }
    }

    /**
     * 重试
     */
    @Override
    public void onRetry() {
        if (ScreenUtils.isNetworkAvailable()) { //有网络
            showLoadingView();
            mPresenter.loadCateData();
        } else { //无网络
            ToastUtil.showShort(R.string.network_bad);
            showNoWifi();
        }
    }

    /**
     * Description: 双击刷新Event
     */
    @Override
    public void onToolbarDoubleClick() {
        // The event carries the selected page index, the same value handed to that page's fragment
        // in initCate.
        EventBus.getDefault().post(new HWSItemRefreshEvent(mViewPager.getCurrentItem()));
    }

    /**
     * 搜索点击
     */
    @OnClick(R.id.toolbar_jyh_search_btn)
    void searchClick() {
        SearchHWSActivity.start(self);
    }
}

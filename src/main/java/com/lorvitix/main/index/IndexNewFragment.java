/*
 * Builds the home screen's tabbed pager and times how long the user stays on a tab. init fills
 * tabInfoList in a fixed order: one featured FirstIndexFragment, then tabs described by the stored
 * tab_special_data JSON, then one CateIndexFragment per stored category. It passes that list to
 * both the ViewPager adapter and the TabLayout. Page changes, onPause and onResume drive a
 * start/end timing pair that shares startTime and index, and it reports a daily browse task when
 * the right tab was paged far enough for long enough. Navbar clicks and page changes post
 * FirstIndexFilterCloseEvent before they act.
 */
package com.lorvitix.main.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvitix.R;
import com.lorvitix.activity.CategoryActivity;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.common.bean.RebateSkipInfo;
import com.lorvitix.common.bean.TabData;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.goods.channel.goods.ChannelGoodsWareFragment;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.helper.ChannelHelper;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.main.BaseMainFragment;
import com.lorvitix.main.index.advert.AdvertFragment;
import com.lorvitix.main.index.cate.CateIndexFragment;
import com.lorvitix.main.index.first.FirstIndexFragment;
import com.lorvitix.main.index.h5.H5Fragment;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.widget.MessageView;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.FirstIndexFilterCloseEvent;

public class IndexNewFragment extends BaseMainFragment {
    @BindView(R.id.navbar_index_new_message_view)
    public MessageView messageView;
    @BindView(R.id.index_sliding_tab_layout)
    public TabLayout indexSlidingTabLayout;
    @BindView(R.id.index_view_pager)
    public ViewPager indexViewPager;

    @BindView(R.id.index_more_layout)
    public LinearLayout moreLayout;

    /**
     * The ordered tab list is shared by the adapter, the tab titles, the timing check and the
     * statistics. Pager position i is element i here, and element 0 is always the
     * FirstIndexFragment that init adds first.
     */
    private List<TabInfo> tabInfoList;
    /**
     * Wall-clock millis when the current viewing period began; checkTaskStart sets it and
     * checkTaskEnd reads it.
     */
    private long startTime;
    /**
     * Position of the page being timed. checkTaskEnd reads it before onPageSelected overwrites it,
     * so at that moment it still names the page being left.
     */
    private int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_new;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean hasNavBar() {
        return true;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_index_new;
    }

    /**
     * Closes the timing period for the page at index. It reports a daily browse task only when
     * that page is a FirstIndexFragment or CateIndexFragment whose presenter has reached page 3 or
     * more and at least 15 whole seconds have passed. Seconds come from integer division: 16500 ms
     * gives 16 and qualifies, while 14999 ms gives 14 and does not. Other kinds of tab are only
     * logged.
     */
    private void checkTaskEnd() {
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        LogUtils.log(TAG, "首页浏览时间" + timeDiff / 1000 + "秒,index:" + index);
        // Any exception from the lookup or the presenter calls, such as an index past the end of
        // the list, is swallowed, so the check cannot break paging or pausing.
        try {
            TabInfo info = tabInfoList.get(index);
            if (info.getFragment() instanceof FirstIndexFragment) {
                /**
                 * 首页特殊
                 */
                LogUtils.log(TAG, "首页======");
                FirstIndexFragment firstIndexFragment = (FirstIndexFragment) info.getFragment();
                // Both conditions must hold; enough pages alone, or enough time alone, reports
                // nothing.
                if (firstIndexFragment.getPresenter().getPage() >= 3) {
                    if (timeDiff / 1000 >= 15) {
                        LogUtils.log(TAG, "首页======over");
                        DailyTaskHelper.getInstance().onHomeBrowsed();
                    }
                }
            } else if (info.getFragment() instanceof CateIndexFragment) {
                /**
                 * 分类特殊
                 */
                LogUtils.log(TAG, "分类======");
                CateIndexFragment cateIndexFragment = (CateIndexFragment) info.getFragment();
                if (cateIndexFragment.getPresenter().getPage() >= 3) {
                    if (timeDiff / 1000 >= 15) {
                        LogUtils.log(TAG, "分类======over");
                        DailyTaskHelper.getInstance().onCategoryBrowsed();
                    }
                }
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Starts a new timing period by stamping startTime. The current item is read only for the log;
     * index is not changed here.
     */
    private void checkTaskStart() {
        int currentItem = indexViewPager.getCurrentItem();
        startTime = System.currentTimeMillis();
        LogUtils.log(TAG, "首页浏览时间 start" + startTime + ",index：" + currentItem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The category JSON is parsed first, but its tabs are appended only after the special
        // tabs, so categories always come after them. An empty string leaves details null and adds
        // no category tabs.
        String indexTypeDetails = PreferenceStore.getString("Categorys", "");
        IndexTypeDetails.IndexTypeDetail details = null;
        if (!TextUtils.isEmpty(indexTypeDetails)) {
            details = JsonUtil.parseObject(IndexTypeDetails.IndexTypeDetail.class, indexTypeDetails);
        }
        tabInfoList = new ArrayList<>();

        /**
         * 精选
         */
        SortInfo firstInfo = new SortInfo();
        firstInfo.setTitle("精选");
        // The featured tab is always added first, and updateIndexFragment and resetIndexTip rely
        // on position 0 being this FirstIndexFragment.
        FirstIndexFragment firstIndexFragment = BaseParamFragment.newFragment(FirstIndexFragment.class, new FragmentParamBean());
        tabInfoList.add(new TabInfo(firstIndexFragment, firstInfo));
        /**
         * 标签特殊
         */
        String tabSpecialStr = PreferenceStore.getString("tab_special_data", "");
        LogUtils.log(TAG, "tab:" + tabSpecialStr);
        // Special tabs come from tab_special_data, and none are added when it is empty. Each
        // entry's type picks the fragment; a type that matches no case adds no tab.
        if (!TextUtils.isEmpty(tabSpecialStr)) {
            TabData tabData = JsonUtil.parseObject(TabData.class, tabSpecialStr);
            List<RebateSkipInfo> tabList = tabData.getList();
            LogUtils.log(TAG, "tab size:" + tabList.size());
            for (int i = 0; i < tabList.size(); i++) {
                RebateSkipInfo skipInfo = tabList.get(i);
                SortInfo sortInfo = new SortInfo();
                sortInfo.setTitle("" + skipInfo.getTitle());
                sortInfo.setUmeng_key(skipInfo.getYou_meng());
                sortInfo.setPic(skipInfo.getPic());
                FragmentParamBean fragmentParamBean = new FragmentParamBean();
                fragmentParamBean.setKeyword(skipInfo.getTitle());
                switch (skipInfo.getType()) {
                    // Type 2 becomes a ChannelGoodsWareFragment only when url equals "36"; any
                    // other url reaches break without adding a tab.
                    case "2":
                        //url

                        if (skipInfo.getUrl().equals("36")) {
                            //商家频道
                            String channeStr = skipInfo.getUrl_id();
                            LogUtils.log(TAG, "url_id:" + channeStr);
                            // The parsed array is used as [count, title]. A null result skips this
                            // entry through continue.
                            String[] item = ChannelHelper.getInstance().parseChannel(channeStr);
                            if (item == null) {
                                continue;
                            }
                            fragmentParamBean.setTitle(item[1]);
                            fragmentParamBean.setContent(item[0]);
                            int count = 0;
                            // item[0] must parse to a number above 1. For example "5" adds the
                            // tab, while "1" or a non-numeric value (which leaves count at 0)
                            // skips it.
                            try {
                                count = Integer.parseInt(item[0]);
                            } catch (Exception ignore) {
                            }

                            if (count <= 1) {
                                continue;
                            }
                            fragmentParamBean.setType(1);
                            ChannelGoodsWareFragment cf = BaseParamFragment.newFragment(ChannelGoodsWareFragment.class, fragmentParamBean);
                            tabInfoList.add(new TabInfo(cf, sortInfo));
                        }
                        break;
                    // Type 3 adds an H5Fragment that loads url, but only for mall_type 0 or 1;
                    // other mall types add no tab.
                    case "3":
                        //其他类型
                        if (skipInfo.getMall_type() == 0
                                || skipInfo.getMall_type() == 1) {
                            //浏览器或者内部webview打开
                            fragmentParamBean.setContent(skipInfo.getUrl());
                            H5Fragment h5fragment = BaseParamFragment.newFragment(H5Fragment.class, fragmentParamBean);
                            tabInfoList.add(new TabInfo(h5fragment, sortInfo));
                        }
                        break;
                    // Type 4 always adds an AdvertFragment whose channel is the entry's url_id.
                    case "4":
                        //商品列表
                        fragmentParamBean.setChannel(skipInfo.getUrl_id());
                        AdvertFragment advertFragment = BaseParamFragment.newFragment(AdvertFragment.class, fragmentParamBean);
                        tabInfoList.add(new TabInfo(advertFragment, sortInfo));
                        break;
                }
            }

        }
        /**
         * 分类
         */
        IndexTypeDetails.IndexTypeDetail indexTypeDetailInfos = details;
        // Each category entry becomes one CateIndexFragment. It carries the entry's id as sort and
        // its title as keyword, and its second_cat list is serialized back to JSON as content.
        if (indexTypeDetailInfos != null) {
            int size = indexTypeDetailInfos.getList().size();
            for (int i = 0; i < size; i++) {
                IndexTypeDetails.IndexTypeDetailInfos indexTypeDetailInfo = details.getList().get(i);
                SortInfo sortInfo = new SortInfo();
                sortInfo.setTitle("" + indexTypeDetailInfo.getTitle());
                sortInfo.setUmeng_key(indexTypeDetailInfo.getYou_meng());
                FragmentParamBean fragmentParamBean = new FragmentParamBean();
                fragmentParamBean.setSort(indexTypeDetailInfo.getId());
                fragmentParamBean.setKeyword(indexTypeDetailInfo.getTitle());
                fragmentParamBean.setContent(JsonUtil.toJson(indexTypeDetailInfo.getSecond_cat()));
                CateIndexFragment fragment = BaseParamFragment.newFragment(CateIndexFragment.class, fragmentParamBean);
                tabInfoList.add(new TabInfo(fragment, sortInfo));
            }
        }
        /**
         * 缓存页设置
         */
        indexViewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        LogUtils.log(TAG, "viewpager size:" + tabInfoList.size());
        // The adapter and the tab layout both read tabInfoList in the same order. The offscreen
        // limit just above keeps every other page alive; for example, 6 tabs give a limit of 5.
        indexViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabInfoList));
        int size = tabInfoList.size();
        ArrayList<TabLayout.Node> titles = new ArrayList<>();
        // The tab nodes mirror tabInfoList. A pic is attached only when it is non-empty, and only
        // special tabs can set one, because category SortInfo never gets a pic.
        for (int i = 0; i < size; i++) {
            SortInfo info = tabInfoList.get(i).getSort_info();
            TabLayout.Node node = new TabLayout.Node(info.getTitle(), 0);
            String pic = info.getPic();
            if (!TextUtils.isEmpty(pic)) {
                node.pic = pic;
            }
            titles.add(node);
        }
        indexSlidingTabLayout.setViewPager(indexViewPager, titles);
        indexSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.log(TAG, "onTabSelect position:" + position);
                try {
                    // Sends a statistics event keyed by the tapped tab's stored key; any failure
                    // is swallowed.
                    String umeng_key = tabInfoList.get(position).getSort_info().getUmeng_key();
                    StatisticsHelper.getInstance().onEvent(umeng_key);
                } catch (Exception ignore) {

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        indexViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                /**
                 * 结束上个页面的任务
                 */
                checkTaskEnd();
                /**
                 * 开启下一个页面的任务
                 */
                checkTaskStart();
                // checkTaskEnd above ran against the old index and checkTaskStart reset startTime.
                // Only now does index move to the new page, so moving this line earlier would
                // credit the time to the wrong tab.
                index = position;
                // Posted on every page change, in the same way the navbar buttons post it before
                // they navigate.
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
                MessageActivity.start(getContext());
            }
        });
        // The more-categories button is shown only when the stored flag is exactly 1; the default
        // 0 or any other value hides it.
        int control_goods_type_btn = PreferenceStore.getInt("control_goods_type_btn", 0);
        LogUtils.log(TAG, "goodsTypeBtn:" + control_goods_type_btn);
        if (control_goods_type_btn == 1) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the message badge when a MessageEvent arrives. messageView is null-checked because
     * unbind clears it, and other failures are swallowed.
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        LogUtils.log(TAG, "onEvent MessageEvent");
        try {
            if (messageView != null) {
                messageView.setMessage();
            }
        } catch (Exception ingonore) {

        }
    }

    /**
     * Ends timing only when the base class flag onPauseBySelf is set. Otherwise the period is left
     * open and is replaced when the next onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (onPauseBySelf) {
            checkTaskEnd();
        } else {
            LogUtils.log(TAG, "非当前页面");
        }
    }

    /**
     * Starts a fresh timing period for the visible page and refreshes the badge; unlike onEvent,
     * this path does not null-check messageView.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkTaskStart();
        messageView.setMessage();
    }

    /**
     * Each button first posts FirstIndexFilterCloseEvent, then records a statistics event, then
     * opens its screen.
     */
    @OnClick({R.id.navbar_index_new_search_layout, R.id.navbar_index_new_signin_layout, R.id.index_more_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navbar_index_new_search_layout:
                /**
                 * 搜索
                 */
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
                StatisticsHelper.getInstance().trackEvent(self, "tab1_search");
                start(SearchNewActivity.class);
                break;
            case R.id.navbar_index_new_signin_layout:
                /**
                 * 签到
                 */
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
                StatisticsHelper.getInstance().trackEvent(self, "tab1_qianyao");
                SignInNewActivity.start(self);
                break;
            case R.id.index_more_layout:
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
                StatisticsHelper.getInstance().onEvent("shouye_more_classify");
                CategoryActivity.start(getContext());
                break;
        }
    }

    /**
     * Clears the featured tab's bottom tip data and re-runs its floating setup. It does nothing
     * when the list is empty or when position 0 is not a FirstIndexFragment.
     */
    public void resetIndexTip() {
        if (tabInfoList != null && tabInfoList.size() > 0) {
            TabInfo firstIndex = tabInfoList.get(0);
            if (firstIndex != null && firstIndex.getFragment() instanceof FirstIndexFragment) {
                FirstIndexFragment tempFirst = (FirstIndexFragment) firstIndex.getFragment();
                if (tempFirst != null) {
                    if (tempFirst.firstIndexBottomTipView != null) {
                        tempFirst.firstIndexBottomTipView.setData(null);
                    }
                    tempFirst.initFloating();
                }
            }
        }

    }

    /**
     * Acts only when the featured tab at position 0 is showing and a sort is set. It then restores
     * the empty sort with desc type, resets the header sort view, scrolls to the top and
     * refreshes. An empty sort or any other current tab leaves everything as it is, and the cast
     * relies on position 0 always being a FirstIndexFragment.
     */
    public void updateIndexFragment() {
        int item = indexViewPager.getCurrentItem();
        if (item == 0) {
            FirstIndexFragment firstIndexFragment = (FirstIndexFragment) tabInfoList.get(item).getFragment();
            String sort = firstIndexFragment.getPresenter().getSort();
            if (!TextUtils.isEmpty(sort)) {
                //排序不一样
                firstIndexFragment.getPresenter().setSort("");
                firstIndexFragment.getPresenter().setSort_type("desc");
                firstIndexFragment.getFirstIndexHeadSortView().reset();
                firstIndexFragment.gotoTop();
                firstIndexFragment.onRefresh();
            }
        }
    }

    /**
     * When the page differs, ViewPager calls onPageSelected just as it does for a swipe, so the
     * browse timing is also closed and restarted.
     */
    public void setCurrentItem(int item) {
        indexViewPager.setCurrentItem(item);
    }
}

/*
 * Receives the result of a channel goods request for ChannelGoodsWareFragment and turns it into
 * the page. It fills the head view and nav title, builds the tab fragments on the first successful
 * load, and hands the data to the tab at the position captured when the request began. The first
 * load is detected by the fragment's tab list still being null. The tab and page listeners it
 * installs hold this callback to reach the fragment and the presenter.
 */
package com.lorvitix.goods.channel.goods;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.common.bean.ChannelGoodsBean;
import com.lorvitix.common.bean.ChannelGoodsCateInfo;
import com.lorvitix.common.bean.ChannelGoodsData;
import com.lorvitix.common.bean.ChannelGoodsInfo;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表加载完成回调
 *
 */
public class ChannelGoodsLoadCallback extends OnExtraListLoadedListener<ChannelGoodsBean> {
    /**
     * Package-visible so the tab and page listeners can reach the fragment's views through this
     * callback.
     */
    final ChannelGoodsWareFragment wareFragment;
    /**
     * Index of the ViewPager page that was current when the refresh started; the loaded data is
     * given to that tab.
     */
    private final int position;

    public ChannelGoodsLoadCallback(ChannelGoodsWareFragment wareFragment, IBasePresenter iBasePresenter, int position) {
        super(iBasePresenter);
        this.wareFragment = wareFragment;
        this.position = position;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        // A failure before any tab exists shows the network-bad state; once tabs are built, the
        // existing pages stay on screen.
        if (wareFragment.getTabInfoList() == null) {
            wareFragment.showNetworkBad();
        }
    }

    @Override
    public void onRequestDone() {
        super.onRequestDone();
        // Stops the pull-to-refresh indicator once the request is done.
        wareFragment.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void handleData(ChannelGoodsBean bean) {
        // Skips all view work if self is null or finishing.
        if (wareFragment.self == null || wareFragment.self.isFinishing()) {
            return;
        }
        ChannelGoodsData data = bean.getData();
        wareFragment.headView.setData(data);
        ChannelGoodsInfo info = data.getInfo();

        // Keyword "" and type 1 stay in effect unless info has a non-empty bgcolor; then keyword
        // carries the bgcolor string and type the is_share value, and both are passed to each tab
        // fragment below.
        String keyword = "";
        int type = 1;
        if (info != null) {
            LogUtils.debug(className, "refresh info:" + JsonUtil.toJson(info));
            // If Color.parseColor rejects the bgcolor, it throws before type is read, so keyword
            // keeps the color string while type stays 1.
            try {
                if (!TextUtils.isEmpty(info.getBgcolor())) {
                    keyword = info.getBgcolor();
                    wareFragment.headView.setBackgroundColor(Color.parseColor(info.getBgcolor()));
                    type = info.getIs_share();
                }
            } catch (Exception ignored) {
                //do nothing
            }
            wareFragment.navBarView.setNavBarTitle(info.getName());
        }
        // Tabs are built only on the first successful load; the list is set to an empty list right
        // away, so a later refresh skips this block.
        if (wareFragment.getTabInfoList() == null) {
            try {
                // Inside a try so a null info or an unparsable color leaves the app bar color
                // unchanged.
                wareFragment.channelGoodsAppBarLayout.setBackgroundColor(Color.parseColor(info.getBgcolor()));
            } catch (Exception ignored) {
                //do nothing
            }
            wareFragment.setTabInfoList(new ArrayList<>());
            List<ChannelGoodsCateInfo> channel = data.getChannel();
            int length = channel.size();
            if (length > 0) {
                String[] mTitles = new String[length];
                for (int i = 0; i < length; i++) {
                    // Tab i is built from category i, with its own FragmentParamBean holding that
                    // category's site type and channel id; title and content are copied from the
                    // container's param bean. For example, three categories produce fragments at
                    // positions 0, 1 and 2 named "0", "1" and "2".
                    mTitles[i] = "" + i;
                    ChannelGoodsCateInfo info1 = channel.get(i);
                    SortInfo sortInfo = new SortInfo();
                    sortInfo.setTitle("" + info1.getCatname());
                    sortInfo.setUmeng_key(info1.getYou_meng());
                    FragmentParamBean paramBean = new FragmentParamBean(i, "" + i);
                    paramBean.setSort(info1.getSite_type());
                    paramBean.setChannel(info1.getChannel_id());
                    paramBean.setTitle(wareFragment.getParamBean().getTitle());
                    paramBean.setContent(wareFragment.getParamBean().getContent());
                    paramBean.setKeyword(keyword);
                    paramBean.setType(type);
                    paramBean.setPosition(i);
                    ChannelGoodsFragment mineFragment =
                            BaseParamFragment.newFragment(ChannelGoodsFragment.class, paramBean);
                    wareFragment.getTabInfoList().add(new TabInfo(mineFragment, sortInfo));
                }
                if (length > 0) {
                    //当tab个数大于0时才使用缓存策略
                    wareFragment.viewPager.setOffscreenPageLimit(length - 1);
                }
            } else {
                // With no categories, one untitled tab is created with an empty sort and channel,
                // so the pager always has at least one page and position 0 exists.
                SortInfo sortInfo = new SortInfo();
                sortInfo.setTitle("");
                sortInfo.setUmeng_key("");
                FragmentParamBean paramBean = new FragmentParamBean(0, "0");
                paramBean.setSort("");
                paramBean.setChannel("");
                paramBean.setTitle(wareFragment.getParamBean().getTitle());
                paramBean.setContent(wareFragment.getParamBean().getContent());
                paramBean.setKeyword(keyword);
                paramBean.setType(type);
                paramBean.setPosition(0);
                ChannelGoodsFragment mineFragment =
                        BaseParamFragment.newFragment(ChannelGoodsFragment.class, paramBean);
                wareFragment.getTabInfoList().add(new TabInfo(mineFragment, sortInfo));
            }
            LogUtils.debug(className, "viewpager size:" + wareFragment.getTabInfoList().size());
            wareFragment.viewPager.setAdapter(new ViewPagerAdapter(wareFragment.getChildFragmentManager(),
                    wareFragment.getTabInfoList()));
            // Exactly two tabs are spread with equal spacing and the shadow hidden; any other
            // count uses natural widths with the shadow shown.
            if (wareFragment.getTabInfoList().size() == 2) {
                wareFragment.tabLayout.setTabSpaceEqual(true);
                wareFragment.channelGoodsShadowImg.setVisibility(View.GONE);
            } else {
                wareFragment.tabLayout.setTabSpaceEqual(false);
                wareFragment.channelGoodsShadowImg.setVisibility(View.VISIBLE);
            }
            wareFragment.tabLayout.setViewPager(wareFragment.viewPager);
            wareFragment.tabLayout.setOnTabSelectListener(new ChannelGoodsTabSelectListener(this));
            // The page listener indexes channel by page position, which lines up because tab i was
            // built from channel entry i.
            wareFragment.viewPager.setOnPageChangeListener(new ChannelGoodsPageChangeListener(this, channel));
        }
        // Runs later on the pager's queue, after the adapter set above has had a chance to attach
        // its fragments; the fragment at the captured position receives the whole response.
        wareFragment.viewPager.post(new Runnable() {
            @Override
            public void run() {
                ChannelGoodsFragment channelGoodsFragment =
                        (ChannelGoodsFragment) wareFragment.getTabInfoList().get(position).getFragment();
                channelGoodsFragment.loadData(data);
                // A more value other than 1 means no further page exists, so that tab's load-more
                // footer is closed.
                if (data.getMore() != 1) {
                    //没有更多数据时，加载更多消失
                    channelGoodsFragment.getListView().loadMoreFinish();
                }
            }
        });
        // The tab strip is shown only when there are at least two tabs.
        if (wareFragment.getTabInfoList().size() > 1) {
            wareFragment.channelGoodsTabRelLayout.setVisibility(View.VISIBLE);
        } else {
            wareFragment.channelGoodsTabRelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the shared presenter to ChannelGoodsPresenter so the page listener can update the sort
     * type and channel for the next request.
     */
    ChannelGoodsPresenter getSortPresenter() {
        return (ChannelGoodsPresenter) presenter;
    }

    ChannelGoodsPresenter getChannelPresenter() {
        return (ChannelGoodsPresenter) presenter;
    }
}

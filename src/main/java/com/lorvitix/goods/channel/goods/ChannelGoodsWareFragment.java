/*
 * Hosts a channel's goods tabs: a collapsing header, a nav bar, a tab strip and a ViewPager of
 * ChannelGoodsFragment pages, with pull to refresh. On lazy load it passes the template id and
 * type from its param bean to the presenter, lays out the top bar by type, and requests page 1.
 * ChannelGoodsLoadCallback handles the response, builds the tabs once and stores them here. The
 * fragment shows no list of its own; its pages do.
 */
package com.lorvitix.goods.channel.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.bean.TabInfo;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelGoodsData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.widget.TabLayout;

import java.util.List;

import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

/**
 * <p/>
 * 类描述：精选(商品)容器fragment
 */
public class ChannelGoodsWareFragment extends ExtraListBaseFragment<IChannelGoodsContract.Presenter>
        implements IChannelGoodsContract.View {
    @BindView(R.id.channel_goods_smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.channel_goods_nav_bar_view)
    public ChannelGoodsNavBarView navBarView;
    @BindView(R.id.channel_goods_nav_bar_bc_view)
    public View navBarBcView;
    @BindView(R.id.channel_goods_tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.channel_goods_app_bar_layout)
    public AppBarLayout channelGoodsAppBarLayout;
    @BindView(R.id.channel_goods_head_view)
    public ChannelGoodsHeadView headView;
    @BindView(R.id.channel_goods_tab_rel_layout)
    public RelativeLayout channelGoodsTabRelLayout;
    @BindView(R.id.channel_goods_shadow_img)
    public ImageView channelGoodsShadowImg;
    @BindView(R.id.channel_goods_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.channel_goods_view_pager)
    public ViewPager viewPager;
    /**
     * Null until the first successful load; the callback treats null as "tabs not built yet" for
     * both failure handling and tab creation.
     */
    private List<TabInfo> tabInfoList;

    public AppBarLayout getAppBarLayout() {
        return channelGoodsAppBarLayout;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_goods_ware;
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        LogUtils.debug(TAG, "tpl_id:" + getParamBean().getTitle() + ",tpl_type:" + getParamBean().getContent());
        // The param bean's title and content carry the template id and type used by the request.
        getPresenter().setSort(getParamBean().getTitle());
        getPresenter().setSecond_sort(getParamBean().getContent());
        int type = getParamBean().getType();
        navBarView.setType(type);
        // Type 0 shows the nav bar: the toolbar and its background view are sized to nav bar
        // height plus status bar height, and the bar's scroll percent drives updateNavBar. Any
        // other type hides the bar and pins the tab strip at the top with no margins.
        if (type == 0) {
            toolbar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();
            navBarBcView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();
            StatusBarHelper.applyTo(navBarView);
            navBarView.setOnPercentListener(this::updateNavBar);
        } else {
            // 不显示导航条，tab 直接置顶
            toolbar.getLayoutParams().height = 0;
            navBarBcView.setVisibility(View.GONE);
            navBarView.setVisibility(View.GONE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) channelGoodsTabRelLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            channelGoodsTabRelLayout.setBackgroundResource(R.drawable.shape_channel_goods_tab_top);
            channelGoodsTabRelLayout.setLayoutParams(layoutParams);
        }
        // The listener is set after the first refresh; both the first load and later pulls go
        // through refresh.
        showLoading();
        refresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 刷新商品列表
     */
    private void refresh() {
        // Captured before the request so the response goes to the page the user was on; on the
        // first load the pager has no adapter and this is 0.
        final int currentItem = viewPager.getCurrentItem();
        // Every refresh restarts from page 1.
        getPresenter().setPage(1);
        ((ChannelGoodsPresenter) getPresenter()).list(new ChannelGoodsLoadCallback(this, presenter, currentItem));
    }

    /**
     * 更新顶部导航条
     *
     * @param percent 0-1
     */
    private void updateNavBar(float percent) {
        LogUtils.debug(TAG, "onDependentViewChanged updateNavBar percent:" + percent);
        // The background fades in with the scroll but stays fully transparent up to 0.1: 0.05
        // gives alpha 0, while 0.5 gives alpha 0.5.
        navBarBcView.setAlpha(percent <= 0.1f ? 0.0f : percent);
        if (percent >= 1.0) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) channelGoodsTabRelLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            channelGoodsTabRelLayout.setBackgroundResource(R.drawable.shape_channel_goods_tab_top);
            channelGoodsTabRelLayout.setLayoutParams(layoutParams);
        } else {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) channelGoodsTabRelLayout.getLayoutParams();
            // Side margins shrink linearly from 10dp at percent 0 toward 0 as the header
            // collapses; at 0.4 the margin is 60% of 10dp, converted to pixels. At 1 or more, the
            // top-pinned background with no margin is used instead.
            int margin = (int) (DensityUtil.dpToPx(10.0f) * (1f - percent));
            layoutParams.setMargins(margin, 0, margin, 0);
            channelGoodsTabRelLayout.setLayoutParams(layoutParams);
            channelGoodsTabRelLayout.setBackgroundResource(R.drawable.shape_channel_goods_tab);
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        //do nothing
        return null;
    }

    @Override
    public IChannelGoodsContract.Presenter initPresenter() {
        return new ChannelGoodsPresenter(this);
    }

    @Override
    public XListView getListView() {
        //do nothing
        return null;
    }

    @Override
    @Deprecated
    public void updateHead(ChannelGoodsData data) {
        //do nothing
    }

    @Override
    public void onRetry() {
        // Retrying shows the loading state and refreshes the page that is currently selected.
        showLoading();
        refresh();
    }

    /**
     * Resets the nav bar to its expanded state (percent 0), which restores the 10dp tab margins
     * and the floating tab background.
     */
    public void onTopListener() {
        navBarView.setPercentInner(0.0f);
        updateNavBar(0.0f);
    }

    /**
     * Package-private so the load callback and the tab and page listeners can read and set the
     * tabs.
     */
    List<TabInfo> getTabInfoList() {
        return tabInfoList;
    }

    void setTabInfoList(List<TabInfo> tabInfoList) {
        this.tabInfoList = tabInfoList;
    }
}

/*
 * Tab page that shows one channel's goods in an XListView, with a coupon header view above the
 * items. init copies sort, second sort, sort type and channel from the param bean into the
 * presenter and sets the list background. initLazyLoad builds the adapter and list only once, and
 * starts a refresh straight away for tabs other than position 0. loadData fills the list and
 * header with a first page, and updateHead refreshes only the header. When the list returns to its
 * top, onTopListener also notifies a ChannelGoodsWareFragment parent and expands its app bar.
 */
package com.lorvitix.goods.channel.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelGoodsData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;

import com.lorvitix.widget.FooterView;

/**
 * 渠道商品tab页面
 */
public class ChannelGoodsFragment extends ExtraListBaseFragment<IChannelGoodsContract.Presenter> implements IChannelGoodsContract.View, XListView.OnTopListener {
    @BindView(R.id.x_list_view)
    public XListView xListView;

    public ChannelGoodsAdapter adapter;
    public ChannelGoodsCouponBottomView headView;

    @Override
    public void init(Bundle mSavedState) {
        // The bean's title, content, sort and channel map to the presenter's sort, second sort,
        // sort type and channel, so every request uses the values the tab was opened with.
        getPresenter().setSort(getParamBean().getTitle());
        getPresenter().setSecond_sort(getParamBean().getContent());
        getPresenter().setSort_type(getParamBean().getSort());
        getPresenter().setChannel(getParamBean().getChannel());
        // The keyword field carries a colour string here, not a search term.
        updateBg(getParamBean().getKeyword());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        // The null check makes setup run once, so coming back to the tab adds no second header and
        // does not reset the listeners.
        if (adapter == null) {
            adapter = new ChannelGoodsAdapter(new ArrayList<>(), getParamBean().getType());
            headView = new ChannelGoodsCouponBottomView(self);
            adapter.addHeaderView(headView);
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            xListView.setAdapter(adapter, new FooterView(), true);
            xListView.setOnRefreshMoreListener(this);
            // Pull-to-refresh is off, so onRefresh runs only when called from code.
            xListView.setRefreshEnabled(false);
            xListView.setOnTopListener(this);
            xListView.setOnScrollListener(this);
            // The tab at position 0 is not refreshed here; its retry path goes through onLoadMore
            // instead.
            if (getParamBean().getPosition() != 0) {
                showLoading();
                onRefresh();
            }
        }
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_goods;
    }

    @Override
    public IChannelGoodsContract.Presenter initPresenter() {
        return new ChannelGoodsPresenter(this);
    }

    /**
     * Detail mode changes only when info is present. The list is replaced rather than appended,
     * and the header receives the same data. An exception, such as one from a null argument, is
     * printed and the steps after it are skipped.
     */
    public void loadData(ChannelGoodsData channelGoodsData) {
        try {
            if (channelGoodsData.getInfo() != null) {
                adapter.setDetailMode(channelGoodsData.getInfo().getIs_goods_detail());
            }
            adapter.setNewData(channelGoodsData.getList());
            // Page 1 is now on screen, so the next load-more asks for page 2.
            getPresenter().setPage(2);
            headView.setData(channelGoodsData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
        // Position 0 retries by loading more, to match its start-up path. Other tabs use the base
        // class retry.
        if (getParamBean().getPosition() == 0) {
            showLoading();
            onLoadMore();
        } else {
            super.onRetry();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any scroll state change, including the list settling, clears the adapter's selection.
        adapter.clearSelection();
    }

    @Override
    public void updateHead(ChannelGoodsData channelGoodsData) {
        if (channelGoodsData == null) {
            return;
        }
        try {
            headView.setData(channelGoodsData);
        } catch (Exception e) {
        }
    }

    /**
     * 返回顶部处理
     */
    @Override
    public void onTopListener() {
        // This only applies when the parent is a ChannelGoodsWareFragment. The parent is told
        // first, then its AppBarLayout behaviour offset is reset to 0 so the header shows fully
        // expanded again.
        if (getParentFragment() instanceof ChannelGoodsWareFragment) {
            ChannelGoodsWareFragment parentFragment = (ChannelGoodsWareFragment) getParentFragment();
            parentFragment.onTopListener();
            CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) parentFragment.getAppBarLayout().getLayoutParams();
            CoordinatorLayout.Behavior behavior = appBarLayoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                // 偏移不为0时重置为0
                if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    }

    /**
     * 修改背景色
     */
    public void updateBg(String bg) {
        // A value such as "#FF5500" is applied. An empty value, or one that Color.parseColor
        // rejects, leaves the background unchanged.
        if (!TextUtils.isEmpty(bg)) {
            try {
                xListView.setBackgroundColor(Color.parseColor(bg));
            } catch (Exception e) {
            }
        }
    }
}

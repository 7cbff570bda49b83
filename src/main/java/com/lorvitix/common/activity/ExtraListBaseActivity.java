/*
 * Connects a list screen's refresh, load-more, cart and scroll callbacks to an
 * IExtraListBasePresenter. A refresh can come from the XListView or from an outer RefreshLayout;
 * the latter is remembered so onRefreshFinish can end its refresh indicator. Each refresh scrolls
 * a linear list to the top, hides the empty view and resets the presenter to page 1 before
 * reloading.
 */
package com.lorvitix.common.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CartHelper2;
import app.util.FeatureSwitches;
import app.util.LogUtils;

import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.event.CartTipEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装activity版的公共代码
 */
public abstract class ExtraListBaseActivity<T extends IBasePresenter> extends ExtraBaseActivity<T>
        implements IExtraListBaseView,
        XListView.OnRefreshMoreListener, XListView.OnCartListener, XListView.OnScrollListener, OnRefreshListener {
    /**
     * Last outer layout that started a refresh; while it is null, onRefreshFinish does nothing.
     */
    private RefreshLayout outRefreshlayout;

    @Override
    public void onCartListener() {
        // The CartTipEvent is posted only when the feature switch is off, but the cart open or
        // reminder runs either way.
        if (FeatureSwitches.isFeatureOff()) {
            EventBus.getDefault().post(new CartTipEvent());
        }
        CartHelper2.openCartOrRemind(self);
    }

    @Override
    public void onRefresh() {
        LogUtils.debug(TAG, "ExtraListBaseActivity onRefresh");
        RecyclerView.LayoutManager layoutManager = getListView().getLayoutManager();
        // Only LinearLayoutManager and its subclasses such as GridLayoutManager are scrolled;
        // other managers keep their position.
        if (layoutManager instanceof LinearLayoutManager) {
            layoutManager.scrollToPosition(0);
        }
        getPresenter().hideEmpty();
        // The page is reset before onRefresh so the presenter reloads from the first page.
        getPresenter().setPage(1);
        getPresenter().onRefresh();
        getListView().showTop(false);
    }

    @Override
    public void onRefreshFinish(int i, int i1) {
        if (outRefreshlayout != null) {
            outRefreshlayout.finishRefresh();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // onRetry shows the loading view first, then takes the same path as a manual refresh.
        showLoading();
        onRefresh();
    }

    /**
     * 获取ListBasePresenter
     *
     * @return
     */
    @Override
    public IExtraListBasePresenter getPresenter() {
        // Precondition: the subclass must supply an IExtraListBasePresenter, otherwise this cast
        // throws ClassCastException.
        return (IExtraListBasePresenter) super.getPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.outRefreshlayout = refreshlayout;
        onRefresh();
    }

    /**
     * 加载下页
     */
    @Override
    public void onLoadMore() {
        getPresenter().onLoadMore();
    }

    /**
     * 列表滚动事件监听
     *
     * @param view
     */
    @Override
    public void onScrolled(RecyclerView view, int x, int y) {
    }

    /**
     * 列表滚动状态监听
     *
     * @param view
     */
    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {
        getAdapter().setScrollState(state);
    }
}

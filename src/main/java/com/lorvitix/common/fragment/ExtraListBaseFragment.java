/*
 * Base for fragments that show a paged list with pull-down refresh and load-more. Refreshes can
 * start from the outer RefreshLayout, from the list, or from a retry. Each path ends in
 * onRefresh(), which resets the presenter to page 1 before asking it to reload. The presenter
 * later calls onRefreshFinish, which closes the outer layout if one was recorded. Cart taps are
 * routed by the browse-mode preference.
 */
package com.lorvitix.common.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CartHelper2;
import app.util.FeatureSwitches;
import app.util.PreferenceStore;

import com.base.widget.XListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.event.CartTipEvent;

import app.config2.AppConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 带上下拉效果的BaseFragment
 */

public abstract class ExtraListBaseFragment<T extends IExtraListBasePresenter> extends ExtraBaseFragment<T> implements IExtraListBaseView,
        XListView.OnRefreshMoreListener, XListView.OnCartListener, XListView.OnScrollListener, OnRefreshListener {

    private RefreshLayout outRefreshlayout;

    /**
     * Hides the back-to-top control and jumps to the first row.
     */
    public void goTopListView() {
        getListView().showTop(false);
        getListView().setSelection(0);
    }


    /**
     * 购物车点击：浏览模式下弹出提示，否则打开购物车
     */
    @Override
    public void onCartListener() {
        // In browse mode only the tip dialog shows and the cart is never opened.
        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            BrowserTipDialog.showTip(getContext());
        } else {
            // When the feature switch is off, a CartTipEvent is posted before the cart is opened.
            if (FeatureSwitches.isFeatureOff()) {
                EventBus.getDefault().post(new CartTipEvent());
            }
            CartHelper2.openCartOrRemind(self);
        }
    }

    @Override
    public void onRefresh() {
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are scrolled
        // back to the top; other managers keep their position.
        RecyclerView.LayoutManager layoutManager = getListView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            layoutManager.scrollToPosition(0);
        }
        getPresenter().hideEmpty();
        // The page must be reset before onRefresh so the presenter reloads from page 1 instead of
        // appending the next page.
        getPresenter().setPage(1);
        getPresenter().onRefresh();
        getListView().showTop(false);
    }


    @Override
    public void onRefreshFinish(int state, int count) {
        // Stays null until a refresh comes from the outer layout. After that the stored layout is
        // finished on every later callback, including ones from list-started refreshes.
        if (outRefreshlayout != null) {
            outRefreshlayout.finishRefresh();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading view is shown first so the retry path looks like a fresh load while
        // onRefresh runs.
        showLoading();
        onRefresh();
    }

    @Override
    public T getPresenter() {
        return super.getPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Records the layout that started the pull so onRefreshFinish can stop its animation.
        outRefreshlayout = refreshlayout;
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Any exception from the presenter is swallowed, so a failed load-more gives no error
        // callback here.
        try {
            getPresenter().onLoadMore();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        // Forwards the scroll state to the adapter.
        getAdapter().setScrollState(scrollState);
    }

    @Override
    public void onScrolled(RecyclerView view, int i, int i1) {
    }
}

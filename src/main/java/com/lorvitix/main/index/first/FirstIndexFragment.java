/*
 * Runs the first index tab: a goods list in an XListView under a collapsing app bar, with
 * pull-to-refresh, a header, a sort bar, a filter overlay, a free-order bottom bar and a floating
 * banner. Loads go through the inherited onRefresh path and the FirstIndexPresenter that
 * initPresenter creates. Sort callbacks first set the presenter's sort fields and then reload.
 * EventBus events tie the fragment to the filter overlay (reload and close), to login, logout and
 * free-order reset, and to the sort tip. Each of the account and reset events refetches free-order
 * data into the bottom bar and the header. The isShowGuide and scrollState fields control a
 * one-time sort guide that is shown during the first scroll and persisted under
 * "is_first_show_guide".
 */
package com.lorvitix.main.index.first;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config2.AppState;
import app.util.DateUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;
import app.util2.DensityUtil;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.adapter.GoodsAdapter;
import com.lorvitix.common.bean.FirstIndexData;
import com.lorvitix.common.bean.FloatingData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.FreeOrderBean;
import com.lorvitix.event.FirstIndexTipCloseEvent;
import com.lorvitix.event.IndexTipControlTouchEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.ResetFreeOrderEvent;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.widget.FloatingView;
import com.lorvitix.widget.GoodsView;
import com.lorvitix.widget.IndexRefreshHeadView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.FirstIndexFilterCloseEvent;
import events.FirstIndexReloadEvent;

public class FirstIndexFragment extends ExtraListBaseFragment<IFirstIndexContract.Presenter>
        implements IFirstIndexContract.View {
    @BindView(R.id.first_index_head_view)
    public FirstIndexHeadView firstIndexHeadView;
    @BindView(R.id.first_index_x_list_view)
    public XListView firstIndexXListView;
    @BindView(R.id.first_index_head_sort_view)
    public FirstIndexSortView firstIndexHeadSortView;
    @BindView(R.id.first_index_bottom_tip_view)
    public FirstIndexBottomTipView firstIndexBottomTipView;
    @BindView(R.id.first_index_app_bar_layout)
    public AppBarLayout firstIndexAppBarLayout;
    @BindView(R.id.first_index_smart_refresh_layout)
    public SmartRefreshLayout firstIndexSmartRefreshLayout;
    @BindView(R.id.first_index_filter_view)
    public FirstIndexFilterView firstIndexFilterView;
    @BindView(R.id.first_index_free_order_bottom_view)
    public FreeOrderBottomView firstIndexFreeOrderBottomView;
    @BindView(R.id.first_index_floating_view)
    public FloatingView firstIndexFloatingView; // 首页悬浮
    // 适配器
    private GoodsAdapter goodsAdapter;

    // 是否已显示排序引导
    private boolean isShowGuide = false;
    // 滑动状态
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Sends the response's data to both the bottom bar and the header. Any exception, including
     * one caused by a null response, is swallowed, so a failed update leaves the remaining views
     * untouched with no error reported.
     */
    private void updateNewbie(FreeOrderBean freeOrderBean) {
        try {
            firstIndexFreeOrderBottomView.setData(freeOrderBean.getData());
            firstIndexHeadView.setNewbie(freeOrderBean.getData()); // 新手弹框
        } catch (Exception e) {

        }
    }

    /**
     * Expands the app bar by resetting its behavior's offset to 0. This only works when the bar's
     * layout behavior is an AppBarLayout.Behavior, and the list's own scroll position is not
     * changed here.
     */
    public void gotoTop() {
        CoordinatorLayout.LayoutParams layoutParams
                = (CoordinatorLayout.LayoutParams) firstIndexAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // The offset is 0 when the bar is fully expanded and negative once scrolling has
            // collapsed it.
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0)
                appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 适配器
        goodsAdapter = new GoodsAdapter(new ArrayList<>());
        // 设置适配器
        firstIndexXListView.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        firstIndexXListView.setAdapter(goodsAdapter);
        // 刷新加载
        firstIndexXListView.setOnRefreshMoreListener(this);
        // The list's built-in refresh is turned off because pull-to-refresh is handled by the
        // SmartRefreshLayout that is configured below.
        firstIndexXListView.setRefreshEnabled(false);
        // 设置回到顶部监听 (above the cart and the free-order bar's close, which lie at the bottom right)
        firstIndexXListView.setOnTopListener(new XListView.OnTopListener() {
            @Override
            public void onTopListener() {
                // The list's back-to-top callback also re-expands the app bar. The 60 dp value
                // passed with the listener is converted to pixels for the current screen density.
                gotoTop();
            }
        }, DensityUtil.dpToPx(60.0F));
        // 滚动监听
        firstIndexXListView.setOnScrollListener(this);
        // 加载数据
        showLoading();
        // The first load starts right away during init, and the loading state is shown until it
        // finishes.
        onRefresh();
        // 是否已显示排序引导
        isShowGuide = PreferenceStore.getBoolean("is_first_show_guide", false);
        // 头部排序
        firstIndexHeadSortView.setData(null);
        // The cast to FirstIndexPresenter relies on initPresenter always returning that type. All
        // three sort fields are set before the reload, so the new request sees the whole
        // combination.
        firstIndexHeadSortView.setOnSortListener(new FirstIndexSortView.OnSortListener() {
            @Override
            public void onSortListener(String sort, String sort_type, String second_sort) {
                ((FirstIndexPresenter) presenter).setSort(sort);
                ((FirstIndexPresenter) presenter).setSecond_sort(second_sort);
                ((FirstIndexPresenter) presenter).setSort_type(sort_type);
                showLoading();
                onRefresh();
            }

            @Override
            public void onSortRecommedFilter() {
                // Acts as a toggle: the button hides the overlay if it is showing, and otherwise
                // calls setData, which opens it and highlights the saved filter choice.
                if (firstIndexFilterView.getVisibility() == View.VISIBLE)
                    firstIndexFilterView.setVisibility(View.GONE);
                else
                    firstIndexFilterView.setData(null);
            }
        });
        // 底部提示
        firstIndexBottomTipView.setData(null);
        // 下拉刷新
        firstIndexSmartRefreshLayout.setRefreshHeader(new IndexRefreshHeadView(self));
        firstIndexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads without showLoading because the refresh header is the indicator;
                // onRefreshFinish calls finishRefresh to stop it.
                refresh();
            }
        });
        // 头部事件
        firstIndexHeadView.setOnInterceptTouchEventListener(new FirstIndexHeadView.OnInterceptTouchEventListener() {
            @Override
            public void onInterceptTouchEventListener() {
                LogUtils.d(TAG, "onInterceptTouchEventListener");
                // A touch caught by the header closes the filter overlay through the same event
                // the overlay posts itself, which also resets the sort bar's filter state.
                EventBus.getDefault().post(new FirstIndexFilterCloseEvent());
            }
        });
        // 悬浮
        initFloating();
    }

    /**
     * Shows the cached floating banner unless it was already closed today. "time_floating_index"
     * holds the compact date of the last close. When it equals today's compact date, nothing
     * happens; when it differs or is empty, the banner is filled from the "floating_data" JSON. An
     * empty cache or a failed parse leaves the banner untouched.
     */
    public void initFloating() {
        String date = PreferenceStore.getString("time_floating_index", "");
        if (TextUtils.isEmpty(date) || !date.equals(DateUtil.getCurrentDateCompact())) {
            String jsonStr = PreferenceStore.getString("floating_data", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                FloatingData data = JsonUtil.parseObject(FloatingData.class, jsonStr);
                if (data != null && firstIndexFloatingView != null) {
                    firstIndexFloatingView.setData(data.getIndex());
                    firstIndexFloatingView.getCloseImg().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            firstIndexFloatingView.setVisibility(View.GONE);
                            // Saving today's date is what stops later calls on the same day from
                            // refilling the banner; once the date changes, the comparison fails
                            // and the banner comes back.
                            PreferenceStore.putString("time_floating_index", DateUtil.getCurrentDateCompact());
                        }
                    });
                }
            }
        }
    }

    @Subscribe
    public void onEvent(FirstIndexTipCloseEvent firstIndexTipCloseEvent) {
        // Returns early when self is null or finishing, so the views are not touched in that
        // state.
        if (self == null || self.isFinishing())
            return;
        // Undoes what the scroll guide shows: it hides the sort tip and the menu on the first left
        // item.
        firstIndexHeadSortView.getFirstIndexSortTipView().show(false);
        GoodsView firstLeftItem = goodsAdapter.getFirstLeftItem();
        if (firstLeftItem != null)
            firstLeftItem.showMenuView(false);
    }

    @Override
    public void onRefreshFinish(int refreshType, int resultCode) {
        super.onRefreshFinish(refreshType, resultCode);
        try {
            // finishRefresh runs after every load, whether or not a pull started it, and the
            // coupon animation restarts each time. Exceptions here are ignored.
            firstIndexSmartRefreshLayout.finishRefresh();
            firstIndexHeadSortView.startCouponAnimation();
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.first_index_cart_img})
    public void onViewClicked() {
        onCartListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before the request is sent, so one setting of the flag leads
        // to exactly one fetch, even if that fetch fails.
        if (AppState.freeOrderRefresh) {
            AppState.freeOrderRefresh = false;
            ReqHelper.getInstance().loadFreeOrder(self, new OnRespListener<FreeOrderBean>() {
                @Override
                public void onSuccess(FreeOrderBean freeOrderBean) {
                    updateNewbie(freeOrderBean);
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
            LogUtils.d(TAG, "FirstIndexScrollBehavior out heigth:" + firstIndexHeadSortView.getHeight());
            // 滚动中
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    // 未显示过引导且第一项完全可见时显示引导
                    if (!isShowGuide && position == 0) {
                        GoodsView goodsView = goodsAdapter.getFirstLeftItem();
                        // If the first left item is not available, the method returns here, which
                        // also skips the scrollState update at the end.
                        if (goodsView == null)
                            return;
                        goodsView.showMenuView(true);
                        // The sort tip is sized to the width of the first left item so that it
                        // lines up with the menu just shown on that item.
                        firstIndexHeadSortView.getFirstIndexSortTipView().setWidth(goodsView.getWidth());
                        firstIndexHeadSortView.getFirstIndexSortTipView().show(true);
                        // 轻扫指引
                        EventBus.getDefault().post(new IndexTipControlTouchEvent(true));
                        // IndexTipControlTouchEvent(true) is posted now and (false) 500 ms later.
                        // isShowGuide and its persisted flag are only set inside this delayed run,
                        // so until it runs the checks above still treat the guide as not shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new IndexTipControlTouchEvent(false));
                                isShowGuide = true;
                                PreferenceStore.putBoolean("is_first_show_guide", true);
                            }
                        }, 500);
                    }
                }
            }

            // After the guide has been shown, every change of scroll state resets the adapter's
            // long-click position and hides the sort tip. For example, a drag, then a settle, then
            // idle produces three such resets.
            if (scrollState != newState) {
                if (isShowGuide && goodsAdapter != null) {
                    goodsAdapter.resetLongClickPosition();
                    firstIndexHeadSortView.getFirstIndexSortTipView().show(false);
                }
            }

            // Stored so the next call can tell whether the state actually changed.
            scrollState = newState;
        } catch (Exception e) {

        }
    }

    @Override
    public void updateHead(FirstIndexData firstIndexData) {
        try {
            // Every header update makes the sort bar visible and also refetches free-order data
            // for the bottom bar and the header.
            firstIndexHeadView.setData(firstIndexData);
            firstIndexHeadSortView.setVisibility(View.VISIBLE);
            ReqHelper.getInstance().loadFreeOrder(self, new OnRespListener<FreeOrderBean>() {
                @Override
                public void onSuccess(FreeOrderBean freeOrderBean) {
                    updateNewbie(freeOrderBean);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public IFirstIndexContract.Presenter initPresenter() {
        // The sort listener in init casts the presenter to FirstIndexPresenter, so this must keep
        // returning that class.
        return new FirstIndexPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_first;
    }

    @Override
    public XListView getListView() {
        return firstIndexXListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    // 筛选切换后重新加载
    @Subscribe
    public void onEvent(FirstIndexReloadEvent firstIndexReloadEvent) {
        // Posted by the filter overlay after it saves a new choice, so this reload runs with the
        // updated preference.
        showLoading();
        onRefresh();
    }

    // 关闭筛选
    @Subscribe
    public void onEvent(FirstIndexFilterCloseEvent firstIndexFilterCloseEvent) {
        try {
            LogUtils.d(TAG, "FirstIndexFilterCloseEvent");
            // Resets the sort bar's filter control and hides the overlay, whichever view posted
            // the event. Exceptions are ignored.
            firstIndexHeadSortView.filerClose();
            firstIndexFilterView.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        LogUtils.d(TAG, "LoginSuccessEvent=========");
        // Refetches free-order data after login so the bottom bar and the header match the new
        // account state.
        ReqHelper.getInstance().loadFreeOrder(self, new OnRespListener<FreeOrderBean>() {
            @Override
            public void onSuccess(FreeOrderBean freeOrderBean) {
                updateNewbie(freeOrderBean);
            }
        });
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent logoutSuccessEvent) {
        LogUtils.d(TAG, "LogoutSuccessEvent=========");
        // Logout triggers the same refetch as login, so both views drop data that belonged to the
        // previous account.
        ReqHelper.getInstance().loadFreeOrder(self, new OnRespListener<FreeOrderBean>() {
            @Override
            public void onSuccess(FreeOrderBean freeOrderBean) {
                updateNewbie(freeOrderBean);
            }
        });
    }

    @Subscribe
    public void onEvent(ResetFreeOrderEvent resetFreeOrderEvent) {
        // Without a user token no request is made and the views keep their current content.
        if (!UserUtil.hasToken()) return;
        ReqHelper.getInstance().loadFreeOrder(self, new OnRespListener<FreeOrderBean>() {
            @Override
            public void onSuccess(FreeOrderBean freeOrderBean) {
                updateNewbie(freeOrderBean);
            }
        });
    }

    // 下拉刷新监听内无法直接调用 onRefresh()
    private void refresh() {
        onRefresh();
    }

    /**
     * Gives code outside the fragment access to the sort bar.
     */
    public FirstIndexSortView getFirstIndexHeadSortView() {
        return firstIndexHeadSortView;
    }
}

/*
 * Shows the daily must-eat product screen: a header, a sort bar and a paged product list whose
 * data comes from an EatContract presenter that calls back through the View methods. The sort bar,
 * the list's load-more listener, the outer SmartRefreshLayout and a toolbar double-tap all reset
 * the list's paging state with refreshDefaultValue before asking the presenter for data. The
 * presenter then fills the list through setAdapter, ends loading through requestFinish or the
 * no-more-data setters, and fills the header through updateHead. scrollToTop works with goListTop
 * and gotoTop so that both the collapsing header and the list return to the top.
 */
package com.lorvitix.ui.activity.eat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.contract.EatContract;
import com.lorvitix.entity.EatDetail;
import com.lorvitix.presenter.impl.EatPresenterImpl;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.utils.CartNavigator;
import app.util.LogUtils;
import com.lorvitix.widget.EatHeadView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.SortView;

//每日必吃
public class EatActivity extends MVPActivity<EatContract.Presenter> implements EatContract.View {
    @BindView(R.id.eat_head_view)
    EatHeadView eatHeadView;
    @BindView(R.id.eat_sort_view)
    SortView mSortView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.eat_show_view)
    ShowView mShowView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.swipRefreshLayout)
    SmartRefreshLayout swipRefreshLayout;
    /**
     * Last applied sort id. It starts empty, so the first selection with any non-empty id always
     * triggers a reload.
     */
    private String mSortId = "";

    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, EatActivity.class);
        cxt.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eat_day;
    }

    @Override
    public EatContract.Presenter getPresenter() {
        // The sort listener casts mPresenter to EatPresenterImpl, so this must keep returning that
        // type.
        return new EatPresenterImpl(self, this);
    }

    /**
     * 开启NestedScroll模式
     * @param rootView
     */
    @Override
    public void enableNestedScrolling(View rootView) {
        // With nested scrolling on, the list passes its scroll to the CoordinatorLayout, which is
        // what lets the AppBarLayout header collapse as the list scrolls.
        ViewCompat.setNestedScrollingEnabled(mShowView.getListView(), true);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("每日必吃");
        mSortView.initData(true, false);
        mSortView.setOnSortListener(new SortView.OnSortListener() {
            @Override
            public void onSelectResult(int position, String sortId, String sortName, String sortType) {
                LogUtils.log(TAG, "position:" + position + "  sortId:" + sortId + " sortName:" + sortName + " sortType:" + sortType);
                // A repeat of the last sort is ignored, except for "promotion_price" or the "价格"
                // entry, which reload every time. For example, tapping the same id twice under any
                // other name returns early on the second tap.
                if (sortId.equals(mSortId) && !"promotion_price".equals(sortId) && !"价格".equals(sortName)) {
                    LogUtils.log(TAG, "和最后一次点击排序一样，不执行下面代码");
                    return;
                }
                // The new sort is stored on the presenter before refreshDefaultValue and
                // onRefresh, so the reload uses the new order starting from the first page.
                mSortId = sortId;
                ((EatPresenterImpl) mPresenter).setSortId(sortId);
                ((EatPresenterImpl) mPresenter).setSortType(sortType);
                mShowView.refreshDefaultValue();
                mPresenter.onRefresh();
            }
        });

        mShowView.setGotoTopCount(5);//设置一开始显示回到顶部按钮的阈值
        mShowView.setDividerHeight(0);
        // Pull-to-refresh on the list is off, so in practice this listener mainly serves
        // onLoadMore; full reloads come from swipRefreshLayout.
        mShowView.setPullRefreshEnable(false);
        mShowView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                mShowView.gotoTop();
                mShowView.refreshDefaultValue();
                mPresenter.onRefresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.onLoadMore();
            }
        });
        mShowView.setOnGotoTopListener(new ShowView.OnGotoTopListener() {
            @Override
            public void onGotoTopClick() {
                scrollToTop();
            }
        });

        swipRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mShowView.refreshDefaultValue();
                // This path calls initRequestData rather than onRefresh; its spinner is closed by
                // finishRefresh in updateHead.
                mPresenter.initRequestData();
            }
        });

        // The loading view stays up until requestFinish calls showContentView.
        showLoadingView();
        mPresenter.initRequestData();
    }

    /**
     * 恢复appbarlayout位置为0
     */
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The offset is only reset when the AppBarLayout uses the standard AppBarLayout.Behavior;
        // otherwise nothing happens.
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    @Override
    public void onToolbarDoubleClick() {
        // Resets both the list and the collapsed header before the full reload.
        mShowView.gotoTop();//到顶部
        scrollToTop();
        mShowView.refreshDefaultValue();
        mPresenter.initRequestData();
    }

    @Override
    public void onRetry() {
        mPresenter.onRetry();
    }

    @Override
    public void requestFinish() {
        // Ends the list's loading state before the content view replaces the loading view.
        mShowView.stop();
        showContentView();
    }

    @Override
    public void setFootNoMore() {
        mShowView.setFootNoMore();
    }

    @Override
    public void setAdapter(CommodityListAdapter adapter) {
        mShowView.setAdapter(adapter);
    }

    @Override
    public void setNoMoreData() {
        mShowView.setNoMoreData();
    }

    @Override
    public void updateHead(EatDetail bean) {
        // The fields are null once the bindings are cleared, so a late callback must not touch them.
        if (swipRefreshLayout != null) {
            swipRefreshLayout.finishRefresh();
        }
        if (eatHeadView != null) {
            eatHeadView.setData(bean);
        }
    }

    @Override
    public void goListTop() {
        mShowView.gotoTop();
    }

    @OnClick(R.id.eat_shopping_cart_img)
    public void onViewClicked() {
        CartNavigator.openCart(self);
    }
}

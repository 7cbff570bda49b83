/*
 * One category tab of the home screen: a vertical XListView backed by GoodsAdapter, with its own
 * TtIndexPresenter filtered by the tab's sort id. The list is set up lazily the first time the tab
 * loads. Tabs other than position 0 fetch their own first page; tab 0 waits for the activity to
 * call loadData, which builds display rows, primes the presenter to page 2 and hands the goods to
 * the presenter's filterDuplicates. Scrolling near the top expands the activity's collapsing app
 * bar again.
 */
package com.lorvitix.goods.tt.index;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.KeyboardUtil;
import app.util.RowGrouper;
import app.util2.DensityUtil;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.GoodsAdapter;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.entity.CommodityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝特价版 首页 Fragment层实现
 */
public class TtIndexFragment extends ExtraListBaseFragment<ITtIndexContract.Presenter>
        implements ITtIndexContract.View, XListView.OnTopListener {

    @BindView(R.id.x_list_view)
    public XListView xListView;
    public GoodsAdapter adapter;

    @Override
    public ITtIndexContract.Presenter initPresenter() {
        return new TtIndexPresenter(this);
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tt_index;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public void init(Bundle bundle) {
        // The sort is set before any request, so every list call from this tab carries its
        // category id.
        getPresenter().setSort(getParamBean().getSort());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();

        // The null check keeps the list setup and first fetch to a single run, even if lazy
        // loading fires again.
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<>());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            // The list's own pull-to-refresh is off; the activity's SmartRefreshLayout handles
            // refresh.
            xListView.setRefreshEnabled(false);
            // Calls onTopListener once the list comes within 70dp of its top.
            xListView.setOnTopListener(this, DensityUtil.dpToPx(70.0F));
            xListView.setOnScrollListener(this);
            getPresenter().setKeyword(getParamBean().getKeyword());
            // 当不是第一个Fragment的时候才需要去加载数据
            if(getParamBean().getPosition() != 0) {
                showLoading();
                onRefresh();
            }
        }
    }

    /**
     * 初始化ListView的数据
     */
    public void loadData(List<CommodityInfo> goods) {
        try {
            List groupList = new ArrayList<>();
            // Fills groupList with the rows the adapter displays, built from the flat goods list.
            RowGrouper.pairCommodities(goods, groupList);
            // Page 2 is set so the next load-more asks for the page after the one just shown.
            getPresenter().setPage(2);
            adapter.setNewData(groupList);
            ((TtIndexPresenter) getPresenter()).filterDuplicates(goods);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRetry() {
        // Tab 0 retries through onLoadMore, continuing from the page loadData set, instead of the
        // base retry used by the other tabs.
        if (getParamBean().getPosition() == 0) { // 第一个Fragment
            // 展示加载中
            showLoading();
            onLoadMore(); // 刷新数据
        } else {
            super.onRetry();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView,
                                     int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any scroll state change clears the adapter's long-click position and hides the keyboard.
        adapter.resetLongClickPosition();
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }


    @Override
    public void onTopListener() {
        // 将首页的父类回滚到顶部
        if (self instanceof TtIndexActivity) {
            AppBarLayout appBarLayout = ((TtIndexActivity) self).getAppBarLayout();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior behavior1 = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = behavior1.getTopAndBottomOffset();
                // An offset of 0 shows the app bar fully expanded; the call is skipped when it
                // already is.
                if (topAndBottomOffset != 0) {
                    behavior1.setTopAndBottomOffset(0);
                }
            }
        }
    }
}

/*
 * Shows a category's goods list under a collapsing header that holds sub-category shortcuts and a
 * sort bar, with paging handled through the list base class and CateIndexPresenter. init reads the
 * content, sort and keyword parameters, seeds the presenter's sort state and fills the header.
 * initLazyLoad then builds the adapter, wires the list, sort bar and refresh layout, and starts
 * the first load. Each sort choice is stored on the presenter before the refresh it triggers, so
 * the next request uses it.
 */
package com.lorvitix.main.index.cate;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.adapter.GoodsAdapter;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.entity.IndexTypeDetails;

import java.util.ArrayList;

public class CateIndexFragment extends ExtraListBaseFragment<ICateIndexContract.Presenter> implements ICateIndexContract.View {
    @BindView(R.id.cate_index_head_view)
    public CateIndexHeadView cateIndexHeadView;
    @BindView(R.id.cate_index_x_list_view)
    public XListView cateIndexXListView;
    @BindView(R.id.cate_index_sort_view)
    public CateIndexSortView cateIndexSortView;
    @BindView(R.id.cate_index_app_bar_layout)
    public AppBarLayout cateIndexAppBarLayout;
    @BindView(R.id.cate_index_smart_refresh_layout)
    public SmartRefreshLayout cateIndexSmartRefreshLayout;

    private GoodsAdapter goodsAdapter;


    @Override
    public ICateIndexContract.Presenter initPresenter() {
        return new CateIndexPresenter(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String content = getParamBean().getContent();
        String sort = getParamBean().getSort();
        String keyword = getParamBean().getKeyword();

        // content holds the category list as JSON; the sort parameter becomes the presenter's
        // second_sort and is also passed to the header together with keyword.
        ArrayList<IndexTypeDetails.IndexTypeDetailInfo> categoryList = JsonUtil.parseList(IndexTypeDetails.IndexTypeDetailInfo.class, content);
        getPresenter().setSort(cateIndexSortView.getSortID());
        // The initial order is descending on whichever sort id the sort bar currently reports.
        getPresenter().setSort_type("desc");
        getPresenter().setSecond_sort(sort);

        cateIndexHeadView.setData(sort, keyword, categoryList);
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();

        goodsAdapter = new GoodsAdapter(new ArrayList<>());

        // 配置RecyclerView
        cateIndexXListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        cateIndexXListView.setAdapter(goodsAdapter);
        cateIndexXListView.setOnRefreshMoreListener(this);
        // The list's own pull-to-refresh is off; the SmartRefreshLayout listener below drives
        // refresh instead, and onRefreshFinish closes its header.
        cateIndexXListView.setRefreshEnabled(false);
        cateIndexXListView.setOnCartListener(this);
        // On back-to-top the AppBarLayout offset is set back to 0 so the header is fully expanded
        // again; nothing changes if its behavior is not an AppBarLayout.Behavior or the offset is
        // already 0.
        cateIndexXListView.setOnTopListener(new XListView.OnTopListener() {
            @Override
            public void onTopListener() {
                // 重置 AppBarLayout 位置
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cateIndexAppBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
            }
        }); // 回到顶部
        cateIndexXListView.setOnScrollListener(this);

        // Set again here so the presenter matches the sort bar at the moment the list is first
        // loaded.
        getPresenter().setSort(cateIndexSortView.getSortID());
        cateIndexSortView.setOnSortListener(new CateIndexSortView.OnSortListener() {
            @Override
            public void onSortListener(String sort_id, int sort_order, String sort_type) {
                LogUtils.debug(TAG, "sort_id:" + sort_id
                        + ",sort_type:" + sort_order + "," + getPresenter().getSort() + "," + getPresenter().getSort_type() + "," + sort_type);
                // Price sorting refreshes on every tap and takes its direction from sort_type, so
                // repeated taps can switch the order. Other options refresh only when the sort id
                // changes, so tapping the current option again does nothing.
                if ("promotion_price".equals(sort_id)) {
                    //价格由第三个参数决定
                    getPresenter().setSort(sort_id);
                    getPresenter().setSort_type(sort_type);
                    showLoading();
                    onRefresh();
                } else {
                    if (!sort_id.equals(getPresenter().getSort())) {
                        getPresenter().setSort(sort_id);
                        getPresenter().setSort_type(sort_type);
                        showLoading();
                        onRefresh();
                    }
                }
            }
        });

        cateIndexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        showLoading();
        onRefresh();
    }

    @Override
    public void onRefreshFinish(int currPageNum, int goodsNum) {
        // After the base class handles the page result, the refresh header is closed and the sort
        // bar's coupon animation starts.
        super.onRefreshFinish(currPageNum, goodsNum);
        cateIndexSmartRefreshLayout.finishRefresh();
        cateIndexSortView.startCouponAnimation();
    }
    
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any change of scroll state clears the adapter's long-pressed row.
        goodsAdapter.resetLongClickPosition();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_cate;
    }

    @Override
    public XListView getListView() {
        return cateIndexXListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    private void refresh() {
        onRefresh();
    }
}

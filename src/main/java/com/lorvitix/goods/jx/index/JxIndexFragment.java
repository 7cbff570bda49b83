/*
 * Shows one tab's goods list in a vertical list, driven by a presenter that holds sort, keyword
 * and page. The list and its adapter are built only on the first lazy load. Tabs other than
 * position 0 then fetch at once, and a retry on position 0 goes through load-more instead of the
 * base retry. Loaded items are regrouped by RowGrouper before reaching the adapter, and the next
 * page is set to 2. When the list reports it is near the top, the host activity's app bar is
 * snapped back to offset zero.
 */
package com.lorvitix.goods.jx.index;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.KeyboardUtil;
import app.util.RowGrouper;
import app.util2.DensityUtil;

import com.base.activity.BaseActivity;
import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.GoodsAdapter;
import com.lorvitix.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class JxIndexFragment extends ExtraListBaseFragment<IJxIndexContract.Presenter> implements IJxIndexContract.View, XListView.OnTopListener {

    @BindView(R.id.x_list_view)
    public XListView xListView;
    public GoodsAdapter adapter;

    @Override
    public IJxIndexContract.Presenter initPresenter() {
        return new JxIndexPresenter(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sort is set here, before initLazyLoad, so the first request already carries it.
        getPresenter().setSort(getParamBean().getSort());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        // The null check makes this block run once, even if lazy load is triggered again.
        if (adapter == null) {
            // 初始化 XListView
            adapter = new GoodsAdapter(new ArrayList<>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            xListView.setLayoutManager(layoutManager);
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            xListView.setRefreshEnabled(false);
            // The top callback uses a 70 dp distance, converted to pixels for the device's
            // density.
            xListView.setOnTopListener(this, DensityUtil.dpToPx(70));
            xListView.setOnScrollListener(this);

            getPresenter().setKeyword(getParamBean().getKeyword());
            // Position 0 starts no request here; it only loads through onRetry or onLoadMore.
            if (getParamBean().getPosition() != 0) {
                showLoading();
                onRefresh();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jx_index;
    }

    public void loadData(List data) {
        try {
            List handleList = new ArrayList<>();
            // The raw items are regrouped into handleList, which replaces the adapter's data; the
            // ungrouped list is still what goes to the presenter's filterUnique.
            RowGrouper.pairCommodities(data, handleList);
            // The first page has just been shown, so the next load-more asks for page 2.
            getPresenter().setPage(2);
            adapter.setNewData(handleList);
            ((JxIndexPresenter) getPresenter()).filterUnique(data);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRetry() {
        final int position = getParamBean().getPosition();
        if (position == 0) {
            showLoading();
            onLoadMore();
        } else {
            super.onRetry();
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // On every scroll state change, any pending long-click state on the adapter is reset and
        // the keyboard is hidden.
        adapter.resetLongClickPosition();
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    /**
     * 滑动到顶部
     */
    @Override
    public void onTopListener() {
        //让头布局回到初始位置
        BaseActivity self = this.self;
        // Acts only when hosted by JxIndexActivity; inside any other activity this callback does
        // nothing.
        if (self instanceof JxIndexActivity) {
            android.view.View viewTop = ((JxIndexActivity) self).getAppBarLayout();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) viewTop.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior topBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = topBehavior.getTopAndBottomOffset();
                // Offset 0 is the app bar's fully expanded position, so the setter is skipped when
                // the bar is already there.
                if (topAndBottomOffset != 0) {
                    topBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    }

}

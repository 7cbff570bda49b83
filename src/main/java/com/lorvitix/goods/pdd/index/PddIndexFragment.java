/*
 * Shows one tab of goods in an XListView, with a PddIndexPresenter doing the requests. init hands
 * the sort value to the presenter. initLazyLoad then builds the adapter and list once and sets the
 * keyword. Tabs other than position 0 start their own first refresh there. Position 0 receives its
 * first page through loadData and retries with a load-more. When the list reports it is near the
 * top, the host activity's app bar is pushed back to offset 0.
 */
package com.lorvitix.goods.pdd.index;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.GoodsAdapter;
import com.lorvitix.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardUtil;
import app.util2.DensityUtil;

public class PddIndexFragment extends ExtraListBaseFragment<IPddIndexContract.Presenter> implements IPddIndexContract.View, XListView.OnTopListener {

    @BindView(R.id.x_list_view)
    public XListView xListView;
    /**
     * Null until initLazyLoad first runs; getAdapter returns that null before then, and loadData
     * and onScrollStateChanged use the adapter directly.
     */
    public GoodsAdapter adapter;

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public IPddIndexContract.Presenter initPresenter() {
        return new PddIndexPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jd_index;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The sort comes from the fragment's parameter bean and is stored on the presenter.
        getPresenter().setSort(getParamBean().getSort());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        // The null check keeps the setup to a single run even if the lazy-load hook is called
        // again for this fragment.
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<>());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            xListView.setLayoutManager(linearLayoutManager);
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            // Pull-to-refresh is switched off; refresh and load-more calls still come to this
            // fragment as the OnRefreshMoreListener.
            xListView.setRefreshEnabled(false);
            // The 70dp threshold for onTopListener is converted to pixels for the current screen
            // density.
            xListView.setOnTopListener(this, DensityUtil.dpToPx(70.0F));
            xListView.setOnScrollListener(this);
            // The keyword is stored before the refresh below is triggered.
            getPresenter().setKeyword(getParamBean().getKeyword());
            // 非第一个标签页时才在这里主动请求数据
            if (getParamBean().getPosition() != 0) {
                showLoading();
                onRefresh();
            }
        }
    }

    public void loadData(List pList) {
        try {
            // The list passed in is shown as the first page, so the presenter's page becomes 2 for
            // the next load-more request.
            getPresenter().setPage(2);
            adapter.setNewData(pList);
        } catch (Exception e) {
            // 吞了
        }
    }

    @Override
    public void onRetry() {
        // 第一个标签页重试时走加载更多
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
        // Each scroll state change clears any remembered long-press position in the adapter and
        // hides the soft keyboard.
        adapter.resetLongClickPosition();
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    @Override
    public void onTopListener() {
        // Only acts when self is a PddIndexActivity; under any other host the callback does
        // nothing.
        if (self instanceof PddIndexActivity) {
            AppBarLayout appBarLayout = ((PddIndexActivity) self).getAppBarLayout();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                // Offset 0 leaves the app bar fully expanded; setting it through the behaviour
                // snaps it there at once, and the check skips the write when it is already 0.
                if (appBarBehavior.getTopAndBottomOffset() != 0) {
                    appBarBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    }
}

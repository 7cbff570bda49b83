/*
 * Shows the goods list for one wph category tab inside WphIndexActivity. init copies the tab's
 * sort into this fragment's own presenter. initLazyLoad builds the list once, and tabs other than
 * position 0 then load themselves. Position 0 instead receives its first page from the activity
 * through loadData, which moves the presenter to page 2. When the list reaches its top,
 * onTopListener expands the activity's app bar again.
 */
package com.lorvitix.goods.wph.index;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.KeyboardUtil;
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
 * wph首页content Fragment
 */
public class WphIndexFragment extends ExtraListBaseFragment<IWphIndexContract.Presenter> implements IWphIndexContract.View, XListView.OnTopListener {
    @BindView(R.id.x_list_view)
    public XListView xListView;
    /**
     * Created in initLazyLoad, so it stays null until the first lazy load.
     */
    public GoodsAdapter adapter;

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public IWphIndexContract.Presenter initPresenter() {
        return new WphIndexPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jd_index;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The sort comes from the FragmentParamBean built by WphIndexActivity, using the
        // category's cat_id.
        getPresenter().setSort(getParamBean().getSort());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        // The guard makes repeated lazy-load calls reuse the list setup instead of rebuilding it.
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<CommodityInfo[]>());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            // Pull-to-refresh belongs to the activity's SmartRefreshLayout, so the list's own
            // refresh is off; load-more still goes to this fragment.
            xListView.setRefreshEnabled(false);
            // 列表到顶监听
            xListView.setOnTopListener(this, DensityUtil.dpToPx(70.0F));
            xListView.setOnScrollListener(this);
            // The keyword, like the sort, is read from the tab's parameter bean.
            getPresenter().setKeyword(getParamBean().getKeyword());
            // Other tabs load page 1 themselves; position 0 waits for the activity to push its
            // rows through loadData.
            if (getParamBean().getPosition() != 0) {
                showLoading();
                onRefresh();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any scroll-state change clears the adapter's long-click position and hides the keyboard.
        adapter.resetLongClickPosition();
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    @Override
    public void onTopListener() {
        // The app bar is reachable only when the host is WphIndexActivity; any other host is left
        // alone.
        if (self instanceof WphIndexActivity) {
            AppBarLayout appBarLayout = ((WphIndexActivity) self).getAppBarLayout();
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior barLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = barLayoutBehavior.getTopAndBottomOffset();
                // Writes only when the bar is offset, and offset 0 puts the app bar back in its
                // expanded position.
                if (topAndBottomOffset != 0) {
                    barLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void loadData(List<CommodityInfo[]> newData) {
        try {
            // 数据由Activity请求，这里直接赋值，之后从第2页加载
            getPresenter().setPage(2);
            adapter.setNewData(newData);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRetry() {
        // 第一个tab自己执行请求
        if (getParamBean().getPosition() == 0) {
            showLoading();
            // onLoadMore requests the presenter's current page, which loadData sets to 2.
            onLoadMore();
        } else {
            super.onRetry();
        }
    }
}

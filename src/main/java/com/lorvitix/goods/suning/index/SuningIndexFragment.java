/*
 * Shows one category tab of the index screen as a goods list. Tab 0 gets its first page pushed in
 * by the activity through loadData, while other tabs load page 1 themselves when first made
 * visible; after that, both continue with load-more. Its own presenter carries the tab's sort and
 * keyword from the param bean, and reaching the top of the list expands the activity's app bar.
 */
package com.lorvitix.goods.suning.index;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.KeyboardUtil;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.GoodsAdapter;
import com.lorvitix.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtil;

public class SuningIndexFragment extends ExtraListBaseFragment<ISuningIndexContract.Presenter> implements ISuningIndexContract.View, XListView.OnTopListener {

    @BindView(R.id.x_list_view)
    public XListView xListView;

    public GoodsAdapter adapter;

    @Override
    public ISuningIndexContract.Presenter initPresenter() {
        return new SuningIndexPresenter(this);
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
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
        // Gives this tab's presenter the category id the activity stored in the param bean.
        getPresenter().setSort(getParamBean().getSort());
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        // The adapter stays null until this first call, so the list is set up only once even if
        // lazy-load init runs again.
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<>());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            // Pull-to-refresh belongs to the activity's refresh layout, so the list's own refresh
            // is switched off.
            xListView.setRefreshEnabled(false);
            // Registers onTopListener with a 70 dp distance.
            xListView.setOnTopListener(this, DensityUtil.dpToPx(70.0F));
            xListView.setOnScrollListener(this);
            getPresenter().setKeyword(getParamBean().getKeyword());
            // Only tabs other than the first fetch their own first page; tab 0 waits for loadData.
            if (getParamBean().getPosition() != 0) {
                showLoading();
                onRefresh();
            }
        }
    }

    public void loadData(List list) {
        try {
            // The data given is page 1, so the next load-more asks for page 2; if the adapter does
            // not exist yet, setting the data fails and the exception is ignored.
            getPresenter().setPage(2);
            adapter.setNewData(list);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRetry() {
        // Tab 0 never requested page 1 itself, so its retry continues with load-more instead of
        // the base refresh.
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
        // Any scroll state change clears the long-pressed item and hides the keyboard.
        adapter.resetLongClickPosition();
        KeyboardUtil.hideKeyboardFromActivity(getContext());
    }

    @Override
    public void onTopListener() {
        if (self instanceof SuningIndexActivity) {
            AppBarLayout appBarLayout = ((SuningIndexActivity) self).getAppBarLayout();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior abl = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = abl.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    abl.setTopAndBottomOffset(0);
                }
            }
        }
    }
}

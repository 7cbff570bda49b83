/*
 * Shows a ranked list of commodities under a header that carries the page title. A custom
 * navigation bar sits over a transparent status bar. init builds the adapter with the header,
 * wires the list's refresh and scroll callbacks, sets the presenter's channel from the parameter
 * bean's num_iid, and then starts the first load. While scrolling, the nav bar background fades in
 * over the first topHeight pixels. Any change in scroll state also clears the adapter's long-press
 * selection.
 */
package com.lorvitix.goods.rank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.entity.CommodityInfo;

import java.util.ArrayList;

import app.util2.DensityUtil;
import app.util2.StatusBarHelper;

public class GoodsRankActivity extends ExtraListBaseActivity<IGoodsRankContract.Presenter> implements IGoodsRankContract.View {

    @BindView(R.id.x_list_view)
    public XListView xListView;

    @BindView(R.id.goods_rank_nav_bar_view)
    public GoodsRankNavBarView navBarView;

    @BindView(R.id.goods_rank_nav_bar_bc_view)
    public View navBarBcView;

    public GoodsRankHeadView headView;

    private GoodsRankAdapter goodsAdapter;

    /**
     * 300dp converted to pixels once. This is the scroll distance over which the nav bar goes from
     * fully transparent to opaque.
     */
    private int topHeight = DensityUtil.dpToPx((float) 300);

    @Override
    public IGoodsRankContract.Presenter initPresenter() {
        return new GoodsRankPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_rank;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarHelper.fitStatusBar(navBarView);
        navBarView.setNavBarTitle(getParamBean().getTitle());
        headView = new GoodsRankHeadView(self);
        headView.setData(getParamBean().getTitle());
        goodsAdapter = new GoodsRankAdapter(new ArrayList<CommodityInfo>());
        // The header is added before the adapter is attached, so it is in place for the first
        // layout.
        goodsAdapter.addHeaderView(headView);
        xListView.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        xListView.setAdapter(goodsAdapter);
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);
        xListView.setOnScrollListener(this);
        // The channel is set before the first onRefresh call.
        presenter.setChannel(getParamBean().getNum_iid());
        showLoading();
        onRefresh();
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (goodsAdapter != null) {
            // Any scroll state change hides an open long-press menu.
            goodsAdapter.clearSelection();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // percent is offset divided by topHeight, so scrolling half of topHeight gives 0.5. Past
        // topHeight, alpha and percent stay at 1, so the value never goes above 1.
        int offset = recyclerView.computeVerticalScrollOffset();
        if (offset <= topHeight) {
            float percent = offset * 1.0f / topHeight;
            LogUtils.log(TAG, "percent:" + percent + ",offset:" + offset);
            navBarBcView.setAlpha(percent);
            navBarView.setPercent(percent);
        } else {
            navBarBcView.setAlpha(1);
            navBarView.setPercent(1);
        }
    }
}

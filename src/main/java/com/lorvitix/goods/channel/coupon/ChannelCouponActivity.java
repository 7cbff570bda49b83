/*
 * Hosts the coupon list screen: a refreshable XListView under a transparent status bar, with a nav
 * bar that fades in as the list scrolls. The adapter holds a header banner, the coupon rows and a
 * 12dp spacer footer. init passes the launch parameters to ChannelCouponPresenter and starts the
 * first refresh. The presenter then calls updateHead and fills the adapter returned by getAdapter.
 * Scroll offsets drive both the alpha of the nav bar background and
 * ChannelCouponNavBarView.setPercent.
 */
package com.lorvitix.goods.channel.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.ChannelCouponData;
import com.lorvitix.common.bean.ChannelCouponInfo;
import com.lorvitix.common.bean.ChannelGoodsInfo;

import java.util.ArrayList;

import app.util2.DensityUtil;
import app.util2.StatusBarHelper;

/**
 * <p>功能描述：优惠券领取-列表
 * <p>特殊说明：content对应secondSort
 */

public class ChannelCouponActivity
        extends ExtraListBaseActivity<IChannelCouponContract.Presenter>
        implements IChannelCouponContract.View {

    @BindView(R.id.x_list_view)
    public XListView xListView;

    @BindView(R.id.channel_coupon_nav_bar_view)
    public ChannelCouponNavBarView navBarView;

    @BindView(R.id.channel_coupon_nav_bar_bc_view)
    public View navBarBcView;

    public ChannelCouponAdapter adapter;

    public ChannelCouponHeadView headView;

    /**
     * The scroll distance in pixels over which the nav bar goes from clear to fully opaque.
     */
    private int topHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_coupon;
    }

    @Override
    public IChannelCouponContract.Presenter initPresenter() {
        return new ChannelCouponPresenter(this);
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The model reads getSort when it builds its request, so both values must be set before
        // presenter.onRefresh at the end of init.
        getPresenter().setSort(getParamBean().getTitle());
        getPresenter().setSecond_sort(getParamBean().getContent());

        StatusBarHelper.fitStatusBar(navBarView);
        // 300dp becomes 600px at a density of 2.
        topHeight = DensityUtil.dpToPx(300);
        adapter = new ChannelCouponAdapter(new ArrayList<ChannelCouponInfo>());
        headView = new ChannelCouponHeadView(self);
        // The header takes the first adapter position, so the coupon rows start below the banner.
        adapter.addHeaderView(headView);
        // A plain 12dp-high footer view adds empty space after the last coupon.
        View foot= new View(self);
        foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(12)));
        adapter.addFooterView(foot);
        xListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        xListView.setAdapter(adapter,false);
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);
        // Scroll events go to this activity, and its onScrolled override below updates the nav
        // bar.
        xListView.setOnScrollListener(this);
        showLoading();
        presenter.onRefresh();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The offset is the number of pixels the content has scrolled away from its top.
        int offset = recyclerView.computeVerticalScrollOffset();
        if (offset <= topHeight) {
            // percent grows from 0 at the top to 1 at topHeight. With topHeight 600 and offset 150
            // it is 0.25. Because setPercent switches at 0.5, the dark nav style appears only past
            // 300px.
            float percent = offset * 1.0f / topHeight;
            LogUtils.log(TAG, "percent:" + percent + ",offset:" + offset);
            navBarBcView.setAlpha(percent);
            navBarView.setPercent(percent);
        } else {
            navBarBcView.setAlpha(1.0f);
            navBarView.setPercent(1.0f);
        }
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void updateHead(ChannelCouponData data) {
        // When the data or its info is null, the header, title and background keep their previous
        // state.
        if (data == null) {
            return;
        }
        ChannelGoodsInfo headInfo = data.getInfo();
        if (headInfo == null) {
            return;
        }
        LogUtils.log(TAG, "updateHead info:" + JsonUtil.toJson(headInfo));
        navBarView.setNavBarTitle(headInfo.getName());
        // Color.parseColor throws for a string it cannot read. The catch leaves the list
        // background unchanged and still lets the header update below.
        try {
            if (!TextUtils.isEmpty(headInfo.getBgcolor())) {
                xListView.getRecyclerView().setBackgroundColor(Color.parseColor(headInfo.getBgcolor()));
            }
        } catch (Exception e) {
        }
        headView.setData(headInfo);
    }
}

/*
 * One tab's list of received coupons. The presenter loads pages for the sort code carried in the
 * fragment's parameter bean. The list view and adapter are set up lazily, just before the first
 * refresh, and an empty result shows a fixed message and image.
 */
package com.lorvitix.user.receivedCoupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;

public class ReceivedCouponFragment extends ExtraListBaseFragment<IReceivedCouponContract.Presenter> implements IReceivedCouponContract.View {
    @BindView(R.id.x_list_view)
    public XListView xListView;

    private ReceivedCouponAdapter goodsAdapter;

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        goodsAdapter = new ReceivedCouponAdapter(new ArrayList<>());
        xListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(goodsAdapter);

        // The fragment itself receives the list's refresh and load-more events.
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);

        // The loading state is shown first, so progress is visible during the first request
        // started by onRefresh.
        showLoading();
        onRefresh();
    }

    @Override
    public IReceivedCouponContract.Presenter initPresenter() {
        return new ReceivedCouponPresenter(this);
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
    public CharSequence getEmptyTitleText() {
        return "你暂时没有已领优惠券~";
    }

    @Override
    public int getEmptyImgResId() {
        return R.drawable.icon_search_no_result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_received_coupon;
    }

    /**
     * The sort code must reach the presenter before any list request, because the model reads it
     * on every call; the cast relies on initPresenter returning a ReceivedCouponPresenter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ((ReceivedCouponPresenter) presenter).setSort(getParamBean().getSort());
    }
}

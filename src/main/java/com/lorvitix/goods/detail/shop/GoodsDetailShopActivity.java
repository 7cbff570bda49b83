/*
 * Shows a shop's other goods in a vertical list that supports pull-to-refresh. init copies three
 * values from the activity's parameter bean into the presenter: content becomes the sort, title
 * becomes the keyword, and num_iid becomes the channel. It then builds an empty adapter, wires the
 * list's listeners to this activity, shows the loading state and starts the first load.
 * getListView and getAdapter give the inherited list handling access to this screen's list and
 * adapter.
 */
package com.lorvitix.goods.detail.shop;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.bean.ActivityParamBean;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.goods.detail.GoodsDetailAdapter;

import java.util.ArrayList;

/**
 * 商家其它商品
 */
public class GoodsDetailShopActivity extends ExtraListBaseActivity<IGoodsDetailShopContract
        .Presenter> implements IGoodsDetailShopContract.View {

    @BindView(R.id.x_list_view)
    public XListView xListView;

    public GoodsDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_shop;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ActivityParamBean paramBean = getParamBean();
        // These setters must run before the first load below, because the model reads sort,
        // keyword and channel from the presenter when it builds each request.
        presenter.setSort(paramBean.getContent());
        presenter.setKeyword(paramBean.getTitle());
        presenter.setChannel(paramBean.getNum_iid());
        setNavBarTitle(paramBean.getTitle());

        // The adapter starts empty and is filled only when the presenter's refresh delivers rows.
        adapter = new GoodsDetailAdapter(new ArrayList<>());
        xListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter);
        xListView.setOnRefreshMoreListener(this);
        xListView.setRefreshEnabled(true);
        xListView.setOnScrollListener(this);

        showLoading();
        onRefresh();
    }

    @Override
    public IGoodsDetailShopContract.Presenter initPresenter() {
        return new GoodsDetailShopPresenter(this);
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }
}

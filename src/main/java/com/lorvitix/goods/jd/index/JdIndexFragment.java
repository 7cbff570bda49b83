/*
 * Shows a vertical goods list in an XListView backed by a GoodsAdapter, with the presenter from
 * initPresenter doing the loading and calling back into this view. Setup runs once, in
 * initLazyLoad, which wires the list and passes the keyword from the param bean to the presenter;
 * init passes the sort value earlier. A position of 0 in the param bean means nothing loads up
 * front and retries go through load-more; any other position refreshes straight away. When the
 * list nears the top, the host JdIndexActivity's AppBarLayout is pulled back to offset 0.
 */
package com.lorvitix.goods.jd.index;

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

import app.util2.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class JdIndexFragment extends ExtraListBaseFragment<IJdIndexContract.Presenter> implements IJdIndexContract.View, XListView.OnTopListener {
  public GoodsAdapter adapter;
  @BindView(R.id.x_list_view)
  public XListView xListView;

  public JdIndexFragment() {
  }

  @Override
  public void initLazyLoad() {
    super.initLazyLoad();
    // The null check on adapter makes the wiring run only once, even if initLazyLoad is called
    // again for the same fragment.
    if (adapter == null) {
      // Adapter
      adapter = new GoodsAdapter(new ArrayList<>());
      // XListView
      xListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
      xListView.setAdapter(adapter);
      xListView.setOnRefreshMoreListener(this);
      // 这里直接把下拉刷新的功能去掉
      xListView.setRefreshEnabled(false);
      // The top callback fires within 70dp of the top, converted to pixels here.
      xListView.setOnTopListener(this, DensityUtil.dpToPx(70.0F));
      xListView.setOnScrollListener(this);
      // data
      getPresenter().setKeyword(getParamBean().getKeyword());
      // Only a non-zero position loads at once; at position 0 the list stays empty until a retry
      // or load-more.
      if (getParamBean().getPosition() != 0) {
        showLoading();
        onRefresh();
      }
    }
  }

  /**
   * After the first page is shown, the page is set to 2 so the next load-more asks for the second
   * page; the adapter's data is replaced, not appended.
   */
  public void loadData(List result) {
    try {
      getPresenter().setPage(2);
      adapter.setNewData(result);
    } catch (Exception e) {
    }
  }

  @Override
  public void onRetry() {
    // Position 0 has no initial refresh, so a retry starts load-more under the loading view
    // instead of the base retry.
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
    // Any scroll state change drops the adapter's long-click selection and hides the soft
    // keyboard.
    adapter.resetLongClickPosition();
    KeyboardUtil.hideKeyboardFromActivity(getContext());
  }

  @Override
  public void onTopListener() {
    // Works only when the host (self) is a JdIndexActivity whose app bar uses
    // AppBarLayout.Behavior; any other host is ignored.
    if (self instanceof JdIndexActivity) {
      JdIndexActivity jdIndexActivity = (JdIndexActivity) self;
      AppBarLayout appBarLayout = jdIndexActivity.getAppBarLayout();
      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
      CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
      if (behavior instanceof AppBarLayout.Behavior) {
        AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
        // An offset of 0 puts the app bar back fully expanded; setting it only when it differs
        // avoids a needless layout change.
        if (appBarBehavior.getTopAndBottomOffset() != 0) {
          appBarBehavior.setTopAndBottomOffset(0);
        }
      }
    }
  }

  @Override
  public IJdIndexContract.Presenter initPresenter() {
    return new JdIndexPresenter(this);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // The sort value must reach the presenter here, before initLazyLoad triggers the first
    // request.
    getPresenter().setSort(getParamBean().getSort());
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
}

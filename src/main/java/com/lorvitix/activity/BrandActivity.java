/*
 * Shows a paged, pull-to-refresh brand list with a cart button. Refresh and load-more both keep
 * their state in the adapter, which holds the current page number and a loading flag. Each one
 * sets the flag, picks a page and calls getData, and the flag stops a second request while one is
 * pending. The callbacks in getData end the list's loading state and then add or replace rows. On
 * a server error or a network failure they step the page number back, so the next load-more asks
 * for the same page again.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.BrandListAdapter;
import com.lorvitix.entity.BrandDetails;
import com.lorvitix.event.CartTipEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.utils.CartNavigator;
import app.util.FeatureSwitch;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.ToastUtil;
import com.lorvitix.widget.BrandHeadView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 品牌表页
 */
public class BrandActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.brand_show_view)
    ShowView mShowView;
    @BindView(R.id.brand_shopping_cart_img)
    ImageView mCartImg;

    /**
     * The adapter gets this same list object, so it is filled in place and then
     * notifyDataSetChanged is called, rather than handing the adapter a new list.
     */
    private List<BrandDetails.BrandDetailInfos> mItems = new ArrayList<>();

    private BrandListAdapter mAdapter;

    /**
     * 启动品牌表页
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BrandActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mShowView.addHeaderView(new BrandHeadView(self));
        mShowView.setPullLoadEnable(true);
        mShowView.setXListViewListener(this);
        mAdapter = new BrandListAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setGotoTopCount(10);

        // The first load shows the spinner and then goes through the same path as a
        // pull-to-refresh, asking for page 1.
        showProgressBar();
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void onToolbarDoubleClick() {
        // Scrolls to the top before reloading page 1, so the new first page is what comes into
        // view.
        mShowView.gotoTop();
        onRefresh();
    }

    @Override
    public void onRetry() {
        // Retries only when a network is available; otherwise it shows a toast and changes no list
        // state.
        if (ScreenUtils.isNetworkAvailable()) {
            showProgressBar();
            onRefresh();
        } else {
            ToastUtil.showToast(R.string.network_bad);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Load-more raises the page before the request. For example, with page 2 shown, the next
        // call asks for page 3, and if that fails restorePageNum sets it back to 2.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setPageNum(mAdapter.getPageNum() + 1);
            getData();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Refresh always resets to page 1, but the loading guard drops the call while any load is
        // in flight, so a pull during a load-more is ignored.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setPageNum(1);
            getData();
        }
    }

    /**
     * 获取品牌表数据
     */
    private void getData() {
        CommunityRequestHelper.getBrandList(mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String response) {
                // The cart button is made visible on every reply, whether it succeeds or fails.
                mCartImg.setVisibility(View.VISIBLE);
                // stopListView runs before parsing, so the loading flag is cleared even when one
                // of the early returns below is taken.
                stopListView();
                BrandDetails brandDetails = JsonUtil.fromJson(BrandDetails.class, response);
                if (brandDetails == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                if (brandDetails.getError_code() != 0) {
                    ToastUtil.showMessage(brandDetails.getError_message());
                    restorePageNum();
                    return;
                }
                BrandDetails.BrandDetail brandDetail = brandDetails.getData();
                if (brandDetail != null) {
                    List<BrandDetails.BrandDetailInfos> list = brandDetail.getList();
                    if (!ListUtils.isEmpty(list)) {
                        // Page 1 means a refresh. Old rows are cleared only when new ones arrived,
                        // so an empty first page leaves the previous rows on screen.
                        if (mAdapter.getPageNum() == 1) { // 刷新
                            mItems.clear();
                        }
                        mItems.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    // A reply with fewer than ten rows marks the end of the list, and a null list
                    // counts as zero. For example, 7 rows sets the footer to no-more, while 10
                    // rows leaves load-more enabled.
                    if ((list == null ? 0 : list.size()) < 10) {
                        mShowView.setFootNoMore();
                    }

                    mShowView.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String response) {
                // Failure also ends the loading state and steps the page back, so a later
                // load-more asks for the page that just failed.
                mCartImg.setVisibility(View.VISIBLE);
                ToastUtil.showToast(R.string.network_bad);
                stopListView();
                restorePageNum();
            }
        });
    }

    /**
     * 结束列表的加载状态
     */
    private void stopListView() {
        // Clears the spinner, the list's pull header and footer, and the adapter's flag. If the
        // flag were not reset, onRefresh and onLoadMore would ignore every later call.
        hideProgressBar();
        mShowView.stop();
        mAdapter.setIsLoading(false);
    }

    /**
     * 请求失败时回退页码
     */
    private void restorePageNum() {
        // The page never drops below 1. A failed refresh stays on page 1, and a failed load of
        // page 3 goes back to 2.
        if (mAdapter.getPageNum() > 1) {
            mAdapter.setPageNum(mAdapter.getPageNum() - 1);
        }
    }

    @OnClick(R.id.brand_shopping_cart_img)
    void cartClick() {
        // The tip event is posted to the default EventBus only when the feature switch allows it;
        // the cart opens in either case.
        if (FeatureSwitch.shouldShowCartTip()) {
            EventBus.getDefault().post(new CartTipEvent());
        }
        CartNavigator.openCart(self);
    }
}

/*
 * View and Presenter for a paged coupon list. The presenter initializes, requests, pages,
 * refreshes and retries; the view gets a GetCouponAdapter and end, finish and expiry signals.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.GetCouponAdapter;
import com.lorvitix.ui.view.BaseView;

public interface GetCouponContract {
  interface View extends BaseView {
    void requestFinish();

    void setAdapter(GetCouponAdapter adapter);

    void setFootNoMore();

    void setNoMoreData();

    void userExpired();
  }

  interface Presenter {
    void initRequestData();

    void requestData();

    void onLoadMore();

    void onRefresh();

    void onRetry();
  }
}

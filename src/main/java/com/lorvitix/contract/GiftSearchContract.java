/*
 * Interfaces for a paged search screen: the presenter handles loading, paging, retry and clearing
 * browse history, and the view receives a hot-search adapter, end-of-list states and an
 * expired-user signal.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.HotSearchAdapter;
import com.lorvitix.ui.view.BaseView;

public interface GiftSearchContract {
  interface View extends BaseView {
    void requestFinish();

    void userExpired();

    void setHotSearchAdapter(HotSearchAdapter adapter);

    void setNoMoreData();

    void setFootNoMore();
  }

  interface Presenter {
    void onRetry();

    void onLoadMore();

    void onRefresh();

    void initRequestData();

    void requestData();

    void clearBrowseRecord();
  }
}

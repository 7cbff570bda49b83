/*
 * Pairs a View and a Presenter for a paged record list. The presenter loads, refreshes, pages and
 * retries and can clear the records; the view takes the adapter and end, finish and expiry
 * signals.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.BrowseRecordAdapter;
import com.lorvitix.ui.view.BaseView;

public interface BrowseRecordContract {
  interface View extends BaseView {
    void setAdapter(BrowseRecordAdapter adapter);

    void setNoMoreData();

    void setFootNoMore();

    void requestFinish();

    void userExpired();
  }

  interface Presenter {
    void initRequestData();

    void requestData();

    void onRefresh();

    void onLoadMore();

    void onRetry();

    void clearBrowseRecord();
  }
}

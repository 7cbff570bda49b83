/*
 * Paged list keyed by an id and a sort value, which both initRequestData and onRefresh take. The
 * presenter exposes its adapter, and the view is told when the first page succeeds besides end,
 * finish and expiry signals.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.ShareRecommendAdapter;
import com.lorvitix.ui.view.BaseView;

public interface ShareRecommendContract {
  interface View extends BaseView {
    void requestFinish();

    void setAdapter(ShareRecommendAdapter adapter);

    void setNoMoreData();

    void setFootNoMore();

    void userExpired();

    void firstPageSuccess();
  }

  interface Presenter {
    void initRequestData(int id, int sort);

    void requestData();

    void onLoadMore();

    void onRefresh(int id, int sort);

    void onRetry();

    ShareRecommendAdapter getAdapter();
  }
}

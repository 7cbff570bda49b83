/*
 * Interfaces for a paged ranking list: the presenter loads, refreshes, pages and retries, and the
 * view receives the adapter and end-of-list state.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.LevelRankAdapter;
import com.lorvitix.ui.view.BaseView;

public interface LevelRankContract {
  interface View extends BaseView {
    void requestFinish();

    void setFootNoMore();

    void setAdapter(LevelRankAdapter adapter);
  }

  interface Presenter {
    void onRetry();

    void onLoadMore();

    void onRefresh();

    void initRequestData();

    void requestData();
  }
}

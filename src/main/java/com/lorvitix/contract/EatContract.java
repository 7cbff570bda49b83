/*
 * Interfaces for a paged commodity list screen: the presenter handles first load, refresh,
 * load-more and retry, and the view receives the adapter, a header detail, end-of-list states and
 * a scroll to the top.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.entity.EatDetail;
import com.lorvitix.ui.view.BaseView;

public interface EatContract {
  interface View extends BaseView {
    void requestFinish();

    void setNoMoreData();

    void setFootNoMore();

    void goListTop();

    void setAdapter(CommodityListAdapter adapter);

    void updateHead(EatDetail eatDetail);
  }

  interface Presenter {
    void onRetry();

    void onLoadMore();

    void onRefresh();

    void initRequestData();

    void requestData();
  }
}

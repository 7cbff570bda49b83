/*
 * View and Presenter for a paged cart list. initRequestData takes a resource string, and the view
 * receives the adapter, a CartInfo header update, and end, finish and expiry signals.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.CartAdapter;
import com.lorvitix.entity.CartInfo;
import com.lorvitix.ui.view.BaseView;

public interface CartContract {
  interface View extends BaseView {
    void setAdapter(CartAdapter adapter);

    void setFootNoMore();

    void setNoMoreData();

    void updateHead(CartInfo info);

    void requestFinish();

    void userExpired();
  }

  interface Presenter {
    void initRequestData(String resource);

    void requestData();

    void onLoadMore();

    void onRefresh();

    void onRetry();
  }
}

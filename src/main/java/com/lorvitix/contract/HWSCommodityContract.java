/*
 * Interfaces for a paged commodity list that reuse the shared list model and presenter, with a
 * view that also shows a rebate tip.
 */
package com.lorvitix.contract;

import com.lorvitix.model.Base2ListModel;
import com.lorvitix.presenter.BaseListPresenter;
import com.lorvitix.ui.view.Base2View;

public interface HWSCommodityContract {
  interface View extends Base2View {
    void updateRebateTip(String rebateTip);
  }

  interface Model<T> extends Base2ListModel<T> {
  }

  interface Presenter<T> extends BaseListPresenter<T> {
  }
}

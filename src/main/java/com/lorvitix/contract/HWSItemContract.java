/*
 * Interfaces for a paged item list: the presenter loads data for a given parameter detail into an
 * HWSAdapter, and the view resets or stops its list states.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.HWSAdapter;
import com.lorvitix.model.Base2ListModel;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.BaseView;

public interface HWSItemContract {
  interface View extends BaseView {
    void setFootNoMore();

    void refreshDefaultValue();

    void showViewStop();
  }

  interface Model extends Base2ListModel {
  }

  interface Presenter {
    void loadData(ParamDetail paramDetail, HWSAdapter hwsAdapter);
  }
}

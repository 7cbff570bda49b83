/*
 * Interfaces for a category screen: the presenter asks the model to load categories through an
 * ILoadData callback, reads them back with getCateDetail, and passes the list to the view's
 * initCate.
 */
package com.lorvitix.contract;

import com.lorvitix.entity.HWSCateDetailInfos;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.Base2Model;
import com.lorvitix.ui.view.BaseView;

import java.util.List;

public interface HWSContract {
  interface View extends BaseView {
    void initCate(List<HWSCateDetailInfos> cateDetailInfos);
  }

  interface Model extends Base2Model {
    void loadCateData(ILoadData callback);

    List<HWSCateDetailInfos> getCateDetail();
  }

  interface Presenter {
    void loadCateData();
  }
}

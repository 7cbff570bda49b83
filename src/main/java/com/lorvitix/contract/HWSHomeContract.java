/*
 * Interfaces for a paged home list that reuse the shared list model and presenter, with a view
 * whose header shows an editor detail.
 */
package com.lorvitix.contract;

import com.lorvitix.entity.HWSEditorDetail;
import com.lorvitix.model.Base2ListModel;
import com.lorvitix.presenter.BaseListPresenter;
import com.lorvitix.ui.view.Base2View;

public interface HWSHomeContract {
  interface View extends Base2View {
    void updateHead(HWSEditorDetail editorDetail);
  }

  interface Model<T> extends Base2ListModel<T> {
  }

  interface Presenter<T> extends BaseListPresenter<T> {
  }
}

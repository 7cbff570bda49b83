/*
 * Interfaces for a draft list screen: the view takes an adapter and shows a menu, and the
 * presenter toggles select-all and edit mode on that adapter.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.DraftAdapter;
import com.lorvitix.ui.view.BaseView;

public interface DraftContract {
  interface View extends BaseView {
    void setAdapter(DraftAdapter adapter);

    void showMenuView();
  }

  interface Presenter {
    void changeAdapterAllSelected();

    void changeAdapterEditMode(boolean isEdit);
  }

}

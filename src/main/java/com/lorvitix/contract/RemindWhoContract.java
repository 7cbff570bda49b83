/*
 * Interfaces for picking people to remind: the presenter loads the list, jumps to a letter,
 * searches by keywords and releases resources in onDestroy, while the view shows the full list,
 * selected items, search results and a quick list.
 */
package com.lorvitix.contract;

import com.lorvitix.adapter.RemindSelectedAdapter;
import com.lorvitix.adapter.RemindWhoAdapter;
import com.lorvitix.adapter.RemindWhoSearchAdapter;
import com.lorvitix.ui.view.BaseView;

public interface RemindWhoContract {
  interface View extends BaseView {
    void setAdapter(RemindWhoAdapter adapter);

    void setSelectedAdapter(RemindSelectedAdapter adapter);

    void setSelection(int position);

    void clearInputEdit();

    void showQuickList();

    void showSearchResult(RemindWhoSearchAdapter adapter);
  }

  interface Presenter {
    void onRetry();

    void requestData();

    void initRequestData();

    void onTouchLetter(String letter);

    void search(String keyWords);

    void onDestroy();
  }
}

/*
 * Only the Model declares a method, which reads cached SortDetailInfos for a Context; View adds
 * nothing to BaseView, and Presenter is empty.
 */
package com.lorvitix.contract;

import android.content.Context;

import com.lorvitix.entity.SortDetailInfos;
import com.lorvitix.ui.view.BaseView;

import java.util.List;

public interface ReadingArticlesContract {
  interface View extends BaseView {
  }

  interface Model {
    List<SortDetailInfos> getCacheSortData(Context context);
  }

  interface Presenter {
  }
}

/*
 * Groups three interfaces: a View that can hide a full-screen progress bar, a Model that adds
 * nothing to Base2ListModel, and a generic Presenter whose loadData accepts an adapter of any type
 * T.
 */
package com.lorvitix.contract;

import android.content.Context;

import com.lorvitix.model.Base2ListModel;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.BaseView;
import com.lorvitix.widget.ShowView;

public interface JYHHottestContract {
  interface View extends BaseView {
    void hideFullScreenProgressBar();
  }

  interface Model extends Base2ListModel {
  }

  interface Presenter<T> {
    void loadData(Context context, ParamDetail detail, ShowView showView, T adapter);
  }
}
